/*
 * Keeps references to an ImageView and three of the app's own TextView widgets, named label, value
 * and unit, so that callers can set each part separately. The protected constructor sets up
 * ViewDataBinding and then stores the four views in final fields.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class IconLabelBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView labelView;

  public final TextView valueView;

  public final TextView unitView;

  protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView labelView, TextView valueView, TextView unitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.unitView = unitView;
  }
}
