/*
 * Exposes two AppCompatImageView fields, a RecyclerView, a TableRow and an AppCompatTextView. The
 * constructor stores each one once, after ViewDataBinding receives the component, root and field
 * count.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TableRecyclerBinding extends ViewDataBinding {
  public final AppCompatImageView imageFirst;

  public final AppCompatImageView imageSecond;

  public final RecyclerView recyclerView;

  public final TableRow tableRow;

  public final AppCompatTextView textView;

  /**
   * imageFirst and imageSecond share a type, so swapping their arguments compiles and stores each
   * image in the other field.
   */
  protected TableRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageFirst, AppCompatImageView imageSecond, RecyclerView recyclerView,
      TableRow tableRow, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.recyclerView = recyclerView;
    this.tableRow = tableRow;
    this.textView = textView;
  }
}
