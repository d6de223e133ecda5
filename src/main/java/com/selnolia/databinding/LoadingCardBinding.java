/*
 * Abstract base holding a loading indicator view and two ImageViews as public final fields. Each
 * field is assigned once by the protected constructor from views a subclass supplies.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingCardBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final ImageView imgCardStore;

  @NonNull
  public final ImageView ivCheck;

  /**
   * imgCardStore and ivCheck are both ImageViews, so the order of the subclass's call is all that
   * tells them apart.
   */
  protected LoadingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loadingIndicator, ImageView imgCardStore, ImageView ivCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.imgCardStore = imgCardStore;
    this.ivCheck = ivCheck;
  }
}
