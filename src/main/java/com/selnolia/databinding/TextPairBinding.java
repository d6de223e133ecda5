/*
 * Holds two final text views, top and bottom. The constructor sets them after the component, root
 * and field count go to ViewDataBinding.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class TextPairBinding extends ViewDataBinding {
  public final TextView textTop;

  public final TextView textBottom;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTop, TextView textBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTop = textTop;
    this.textBottom = textBottom;
  }
}
