/*
 * Stores two TextViews and one AppCompatEditText as public final fields. Each is set once in the
 * constructor, after ViewDataBinding receives the component, root and local field count.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class CalorieInputBindingBase extends ViewDataBinding {
  protected CalorieInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , TextView tvAdd
    , AppCompatEditText tvCalory
    , TextView tvCancel
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvCalory = tvCalory;
    this.tvCancel = tvCancel;
  }
  public final TextView tvAdd;
  public final AppCompatEditText tvCalory;
  public final TextView tvCancel;
}
