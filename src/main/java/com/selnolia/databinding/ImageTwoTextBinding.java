/*
 * Holds two ImageViews and three TextViews as public final fields. The constructor hands the
 * component, root and local field count to ViewDataBinding, then stores each view once. Subclasses
 * have to pass the two images first, then the title, subtitle and price text, in that order.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class ImageTwoTextBinding extends ViewDataBinding {
  protected ImageTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView imageView
    , ImageView secondImageView
    , TextView titleText
    , TextView subtitleText
    , TextView priceText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }
  public final ImageView imageView;
  public final ImageView secondImageView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView priceText;
}
