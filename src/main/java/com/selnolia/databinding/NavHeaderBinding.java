/*
 * Abstract base holding an ImageView, a LinearLayout and two app TextViews as public final fields.
 * The constructor assigns each once from views a subclass supplies; the subclass in use passes the
 * layout root as the LinearLayout.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class NavHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navHeaderImgLogo;

  @NonNull
  public final LinearLayout navHeaderRoot;

  @NonNull
  public final TextView navHeaderTvCount;

  @NonNull
  public final TextView navHeaderTvTitle;

  /**
   * navHeaderTvCount and navHeaderTvTitle share a type, so swapping them at the call site compiles
   * and mislabels the views.
   */
  protected NavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navHeaderImgLogo, LinearLayout navHeaderRoot, TextView navHeaderTvCount,
      TextView navHeaderTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHeaderImgLogo = navHeaderImgLogo;
    this.navHeaderRoot = navHeaderRoot;
    this.navHeaderTvCount = navHeaderTvCount;
    this.navHeaderTvTitle = navHeaderTvTitle;
  }
}
