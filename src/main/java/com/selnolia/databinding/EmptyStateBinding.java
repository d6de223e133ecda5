/*
 * Stores an icon ImageView, a RelativeLayout container and a label TextView, each passed once by a
 * subclass through the protected constructor, so callers reach the three views without id lookups.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class EmptyStateBinding extends ViewDataBinding {

  public final ImageView iconImage;

  public final RelativeLayout container;

  public final TextView labelText;

  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RelativeLayout container, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.labelText = labelText;
  }
}
