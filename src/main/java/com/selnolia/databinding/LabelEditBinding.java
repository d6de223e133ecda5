/*
 * Holds the views of a label-editing layout: a name EditText inside a Material TextInputLayout,
 * plus cancel and update TextViews. The protected constructor assigns each final field once, in
 * the order the subclass passes them.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LabelEditBinding extends ViewDataBinding {
  public final EditText labelName;

  public final TextInputLayout inputLayout;

  public final TextView cancel;

  public final TextView update;

  protected LabelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText labelName, TextInputLayout inputLayout, TextView cancel, TextView update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelName = labelName;
    this.inputLayout = inputLayout;
    this.cancel = cancel;
    this.update = update;
  }
}
