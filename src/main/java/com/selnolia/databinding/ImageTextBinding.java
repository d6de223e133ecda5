/*
 * Keeps final references to one image view and two text views, a title and a subtitle. The
 * constructor stores them after handing the component, root and field count to ViewDataBinding.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView textTitle;

  public final TextView textSubtitle;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textTitle, TextView textSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }
}
