/*
 * Holds final references to a left image, a right image, a top text view and a bottom text view.
 * The constructor passes the component, root and field count to ViewDataBinding, then stores each
 * view once.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class TwoImageTextBinding extends ViewDataBinding {
  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final TextView textTop;

  public final TextView textBottom;

  protected TwoImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, TextView textTop, TextView textBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.textTop = textTop;
    this.textBottom = textBottom;
  }
}
