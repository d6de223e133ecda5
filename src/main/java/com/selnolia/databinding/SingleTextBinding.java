package com.selnolia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

/**
 * Holder for a layout whose only exposed view is one TextView.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView textView
  ) {
    // The local field count goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
  public final TextView textView;
}
