/*
 * Holds a title text view, an editable AppCompatEditText and an action text view from one layout,
 * as final fields set once by the protected constructor after ViewDataBinding is set up. Typed
 * input is read through inputField, the only editable view here.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class InputRowBinding2 extends ViewDataBinding {
  public final TextView titleView;

  public final AppCompatEditText inputField;

  public final TextView actionView;

  protected InputRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, AppCompatEditText inputField, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.inputField = inputField;
    this.actionView = actionView;
  }
}
