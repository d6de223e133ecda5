/*
 * Abstract base holding a back ImageView, a RecyclerView, a Toolbar and two app TextViews as
 * public final fields. Each field is assigned once by the protected constructor from views a
 * subclass finds.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class WalgreenListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView walgreenList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvPrint and tvTitle are both TextViews, so their argument order must match the subclass call
   * or the two fields trade views.
   */
  protected WalgreenListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView walgreenList, Toolbar toolbar, TextView tvPrint,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.walgreenList = walgreenList;
    this.toolbar = toolbar;
    this.tvPrint = tvPrint;
    this.tvTitle = tvTitle;
  }
}
