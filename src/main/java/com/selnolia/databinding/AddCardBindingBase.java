/*
 * Holds final references to the fourteen views of the add-card screen, so callers can reach them
 * directly instead of looking them up by id. The constructor passes the binding component, root
 * and observable field count to ViewDataBinding. It then stores each view parameter in the field
 * of the same name and runs no other logic.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public abstract class AddCardBindingBase extends ViewDataBinding {
  public final EditText cardNumberEdit;

  public final EditText productNameEdit;

  public final EditText storeNameEdit;

  public final ImageView backButton;

  public final ImageView frontPicImage;

  /**
   * rootLayout receives the root view, which AddCardBinding takes from slot 0 of its mapped array.
   */
  public final LinearLayout rootLayout;

  public final LinearLayout otherStoreLayout;

  public final LinearLayout spinnerLayout;

  public final RelativeLayout scanLayout;

  public final MaterialSpinner storeSpinner;

  public final Toolbar toolbar;

  public final TextView addText;

  public final TextView expiryText;

  public final TextView titleText;

  /**
   * The parameter order must match the order in which AddCardBinding passes its casts. Views of
   * the same type, such as the three EditText fields, would be swapped without any compile error
   * if that order changed.
   */
  protected AddCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cardNumberEdit, EditText productNameEdit, EditText storeNameEdit,
      ImageView backButton, ImageView frontPicImage, LinearLayout rootLayout,
      LinearLayout otherStoreLayout, LinearLayout spinnerLayout, RelativeLayout scanLayout,
      MaterialSpinner storeSpinner, Toolbar toolbar, TextView addText, TextView expiryText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumberEdit = cardNumberEdit;
    this.productNameEdit = productNameEdit;
    this.storeNameEdit = storeNameEdit;
    this.backButton = backButton;
    this.frontPicImage = frontPicImage;
    this.rootLayout = rootLayout;
    this.otherStoreLayout = otherStoreLayout;
    this.spinnerLayout = spinnerLayout;
    this.scanLayout = scanLayout;
    this.storeSpinner = storeSpinner;
    this.toolbar = toolbar;
    this.addText = addText;
    this.expiryText = expiryText;
    this.titleText = titleText;
  }
}
