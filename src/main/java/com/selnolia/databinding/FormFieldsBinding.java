/*
 * Holds final references to eleven views of a form: a checkbox, four EditText fields, an image, a
 * TextInputLayout, a container and three text views. The constructor forwards the component, root
 * and field count to ViewDataBinding. It then stores each view in the field of the same name and
 * has no other logic.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.CheckBox;

public abstract class FormFieldsBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final EditText firstField;

  public final EditText secondField;

  public final EditText thirdField;

  public final EditText fourthField;

  public final ImageView imageView;

  public final TextInputLayout inputLayout;

  public final LinearLayout container;

  public final TextView labelText;

  public final TextView helperText;

  public final TextView titleText;

  /**
   * Subclasses must pass the four EditText arguments in first-to-fourth order. They share a type,
   * so a swap would compile and store views in the wrong fields.
   */
  protected FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText firstField, EditText secondField, EditText thirdField,
      EditText fourthField, ImageView imageView, TextInputLayout inputLayout,
      LinearLayout container, TextView labelText, TextView helperText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.imageView = imageView;
    this.inputLayout = inputLayout;
    this.container = container;
    this.labelText = labelText;
    this.helperText = helperText;
    this.titleText = titleText;
  }
}
