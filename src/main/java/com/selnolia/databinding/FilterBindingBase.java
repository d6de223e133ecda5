/*
 * Keeps the fourteen views of one layout, including its root, as public final fields that screens
 * read directly. The constructor forwards the component, root and local field count to
 * ViewDataBinding and then stores each view argument unchanged. FilterBinding2 chooses which
 * mapped slot feeds each parameter.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public abstract class FilterBindingBase extends ViewDataBinding {
  /**
   * Parameter order is fixed and several parameters share a type. A subclass that swaps two
   * TextView or RelativeLayout arguments still compiles but wires the wrong views.
   */
  protected FilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView ivBack
    , ImageView ivClearFilter
    , LinearLayout rootLayout
    , LinearLayout llFilter
    , LinearLayout llSpinner
    , RelativeLayout rlFilter
    , RelativeLayout rlWalmartFilter
    , RecyclerView rvFav
    , MaterialSpinner spinner
    , TextView tvFilterText
    , TextView tvNoProduct
    , RelativeLayout productNotFoundLayout
    , TextView tvSearchOnGoogle
    , TextView tvTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClearFilter = ivClearFilter;
    this.rootLayout = rootLayout;
    this.llFilter = llFilter;
    this.llSpinner = llSpinner;
    this.rlFilter = rlFilter;
    this.rlWalmartFilter = rlWalmartFilter;
    this.rvFav = rvFav;
    this.spinner = spinner;
    this.tvFilterText = tvFilterText;
    this.tvNoProduct = tvNoProduct;
    this.productNotFoundLayout = productNotFoundLayout;
    this.tvSearchOnGoogle = tvSearchOnGoogle;
    this.tvTitle = tvTitle;
  }
  public final ImageView ivBack;
  public final ImageView ivClearFilter;
  /**
   * The root view itself; FilterBinding2 passes slot 0 here and clears the root's tag through this
   * field.
   */
  public final LinearLayout rootLayout;
  public final LinearLayout llFilter;
  public final LinearLayout llSpinner;
  public final RelativeLayout rlFilter;
  public final RelativeLayout rlWalmartFilter;
  public final RecyclerView rvFav;
  public final MaterialSpinner spinner;
  public final TextView tvFilterText;
  public final TextView tvNoProduct;
  /**
   * A RelativeLayout, unlike the TextView fields around it; FilterBinding2 fills it from slot 8.
   */
  public final RelativeLayout productNotFoundLayout;
  public final TextView tvSearchOnGoogle;
  public final TextView tvTitle;
}
