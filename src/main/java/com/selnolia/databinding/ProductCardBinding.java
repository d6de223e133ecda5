/*
 * Holds the views of one card as public final fields: an image, three platform TextViews, a
 * widgets-package TextView and a plain View named divider. The constructor forwards the component,
 * root and field count to ViewDataBinding, then stores each view once in parameter order.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding extends ViewDataBinding {
  protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView imageView
    , TextView titleText
    , com.selnolia.widgets.TextView customTextView
    , TextView subtitleText
    , TextView priceText
    , View divider
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.customTextView = customTextView;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.divider = divider;
  }
  public final ImageView imageView;
  public final TextView titleText;
  /**
   * Fully qualified because the short name TextView refers to the imported platform class.
   */
  public final com.selnolia.widgets.TextView customTextView;
  public final TextView subtitleText;
  public final TextView priceText;
  public final View divider;
}
