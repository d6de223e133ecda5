/*
 * Holds two view references for a simple item layout, a root LinearLayout and an app TextView,
 * each set once by the protected constructor that a subclass calls.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class ItemBinding extends ViewDataBinding {
  public final LinearLayout llRoot;

  public final TextView tvText;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvText = tvText;
  }
}
