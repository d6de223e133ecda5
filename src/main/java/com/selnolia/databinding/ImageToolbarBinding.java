/*
 * Abstract base exposing two ImageViews, a Toolbar and two app TextViews as public final fields.
 * Each field is set once by the protected constructor from views a subclass has located.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class ImageToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * ivLeft and ivRight share a type, as do tvTitle and tvSubtitle, so a swapped call compiles but
   * fills the wrong fields.
   */
  protected ImageToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, Toolbar toolbar, TextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }
}
