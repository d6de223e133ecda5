/*
 * Wraps a layout with an AVLoadingIndicatorView, an ImageView and three TextViews, storing each as
 * a final field set once from the protected constructor.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingBinding extends ViewDataBinding {

  public final AVLoadingIndicatorView loadingIndicator;

  public final ImageView iconImage;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  /**
   * The three TextView arguments go to primary, secondary and tertiary in that order. A subclass
   * that mixes them up still compiles.
   */
  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loadingIndicator, ImageView iconImage, TextView primaryText,
      TextView secondaryText, TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }
}
