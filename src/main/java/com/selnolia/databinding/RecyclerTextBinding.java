/*
 * Exposes a RecyclerView, a LinearLayout and an AppCompatTextView as final fields. The constructor
 * sets each of them once, after passing the binding component, root and field count to
 * ViewDataBinding.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final LinearLayout layout;

  public final AppCompatTextView textView;

  protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout layout, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.layout = layout;
    this.textView = textView;
  }
}
