/*
 * Holds final references to the views of a product entry form: a unit spinner, forty-five numbered
 * EditText fields, a TextInputLayout, two images, a seek bar, a toolbar and four text views. The
 * constructor forwards the binding component, root and observable field count to ViewDataBinding.
 * It then stores every parameter in the field of the same name, in declaration order. No method
 * here reads or writes these views; the class only exposes them.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.utility.NdSpinner;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProductFormBinding extends ViewDataBinding {
  /**
   * unitSpinner is the only spinner field and comes first in the parameter list, ahead of
   * inputField1.
   */
  public final NdSpinner unitSpinner;

  /**
   * inputField1 to inputField45 are numbered only to tie each field to the constructor parameter
   * of the same number; nothing in this class gives the numbers any other meaning.
   */
  public final EditText inputField1;

  public final EditText inputField2;

  public final EditText inputField3;

  public final EditText inputField4;

  public final EditText inputField5;

  public final EditText inputField6;

  public final EditText inputField7;

  public final EditText inputField8;

  public final EditText inputField9;

  public final EditText inputField10;

  public final EditText inputField11;

  public final EditText inputField12;

  public final EditText inputField13;

  public final EditText inputField14;

  public final EditText inputField15;

  public final EditText inputField16;

  public final EditText inputField17;

  public final EditText inputField18;

  public final EditText inputField19;

  public final EditText inputField20;

  public final EditText inputField21;

  public final EditText inputField22;

  public final EditText inputField23;

  public final EditText inputField24;

  public final EditText inputField25;

  public final EditText inputField26;

  public final EditText inputField27;

  public final EditText inputField28;

  public final EditText inputField29;

  public final EditText inputField30;

  public final EditText inputField31;

  public final EditText inputField32;

  public final EditText inputField33;

  public final EditText inputField34;

  public final EditText inputField35;

  public final EditText inputField36;

  public final EditText inputField37;

  public final EditText inputField38;

  public final EditText inputField39;

  public final EditText inputField40;

  public final EditText inputField41;

  public final EditText inputField42;

  public final EditText inputField43;

  public final EditText inputField44;

  public final EditText inputField45;

  /**
   * A single TextInputLayout, separate from the forty-five EditText fields; nothing in this class
   * links it to any one of them.
   */
  public final TextInputLayout inputLayout;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final AppCompatSeekBar seekBar;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * hintText is declared as the platform android.widget.TextView, while titleText, subtitleText
   * and footerText use the app's own TextView. Any view passed into each slot has to fit that
   * slot's declared type.
   */
  public final android.widget.TextView hintText;

  public final TextView footerText;

  /**
   * Takes fifty-five views after the three base arguments. Forty-five of them are EditText, so
   * swapping two of those arguments still compiles and silently stores each view in the other's
   * field.
   */
  protected ProductFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NdSpinner unitSpinner, EditText inputField1, EditText inputField2, EditText inputField3,
      EditText inputField4, EditText inputField5, EditText inputField6, EditText inputField7,
      EditText inputField8, EditText inputField9, EditText inputField10, EditText inputField11,
      EditText inputField12, EditText inputField13, EditText inputField14, EditText inputField15,
      EditText inputField16, EditText inputField17, EditText inputField18, EditText inputField19,
      EditText inputField20, EditText inputField21, EditText inputField22, EditText inputField23,
      EditText inputField24, EditText inputField25, EditText inputField26, EditText inputField27,
      EditText inputField28, EditText inputField29, EditText inputField30, EditText inputField31,
      EditText inputField32, EditText inputField33, EditText inputField34, EditText inputField35,
      EditText inputField36, EditText inputField37, EditText inputField38, EditText inputField39,
      EditText inputField40, EditText inputField41, EditText inputField42, EditText inputField43,
      EditText inputField44, EditText inputField45, TextInputLayout inputLayout,
      ImageView imageLeft, ImageView imageRight, AppCompatSeekBar seekBar, Toolbar toolbar,
      TextView titleText, TextView subtitleText, android.widget.TextView hintText,
      TextView footerText) {
    // Must run first, as Java requires, so ViewDataBinding receives the root and field count
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.unitSpinner = unitSpinner;
    // Each assignment copies one parameter into its final field. Because the fields are final,
    // these references can be set only here, once per binding.
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.inputField4 = inputField4;
    this.inputField5 = inputField5;
    this.inputField6 = inputField6;
    this.inputField7 = inputField7;
    this.inputField8 = inputField8;
    this.inputField9 = inputField9;
    this.inputField10 = inputField10;
    this.inputField11 = inputField11;
    this.inputField12 = inputField12;
    this.inputField13 = inputField13;
    this.inputField14 = inputField14;
    this.inputField15 = inputField15;
    this.inputField16 = inputField16;
    this.inputField17 = inputField17;
    this.inputField18 = inputField18;
    this.inputField19 = inputField19;
    this.inputField20 = inputField20;
    this.inputField21 = inputField21;
    this.inputField22 = inputField22;
    this.inputField23 = inputField23;
    this.inputField24 = inputField24;
    this.inputField25 = inputField25;
    this.inputField26 = inputField26;
    this.inputField27 = inputField27;
    this.inputField28 = inputField28;
    this.inputField29 = inputField29;
    this.inputField30 = inputField30;
    this.inputField31 = inputField31;
    this.inputField32 = inputField32;
    this.inputField33 = inputField33;
    this.inputField34 = inputField34;
    this.inputField35 = inputField35;
    this.inputField36 = inputField36;
    this.inputField37 = inputField37;
    this.inputField38 = inputField38;
    this.inputField39 = inputField39;
    this.inputField40 = inputField40;
    this.inputField41 = inputField41;
    this.inputField42 = inputField42;
    this.inputField43 = inputField43;
    this.inputField44 = inputField44;
    this.inputField45 = inputField45;
    // The non-EditText views follow the forty-five inputs, in the same order as the parameter
    // list.
    this.inputLayout = inputLayout;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.footerText = footerText;
  }
}
