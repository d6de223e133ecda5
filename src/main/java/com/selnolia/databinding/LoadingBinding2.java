/*
 * Keeps references to a loading layout's views: an animated indicator from the com.wang.avi
 * library and two ImageViews, ivBack and ivImage. The protected constructor assigns each of them
 * once.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingBinding2 extends ViewDataBinding {
  public final AVLoadingIndicatorView loadingIndicator;

  public final ImageView ivBack;

  public final ImageView ivImage;

  protected LoadingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loadingIndicator, ImageView ivBack, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
  }
}
