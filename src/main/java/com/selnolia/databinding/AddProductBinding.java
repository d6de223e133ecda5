/*
 * Holds final references to the views of a product entry form: five EditText boxes, a photo
 * ImageView, three LinearLayouts with a RelativeLayout, a MaterialSpinner, a Toolbar and three
 * TextViews. Callers can reach these views without looking them up. A concrete subclass finds the
 * views and passes them to the protected constructor, which gives the root view and local field
 * count to ViewDataBinding and then stores each view once.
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

public abstract class AddProductBinding extends ViewDataBinding {

  public final EditText nameEdit;

  public final EditText emailEdit;

  public final EditText phoneEdit;

  public final EditText addressEdit;

  public final EditText descriptionEdit;

  public final ImageView photoImage;

  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  public final LinearLayout thirdContainer;

  public final RelativeLayout formContainer;

  public final MaterialSpinner categorySpinner;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * Arguments are positional, so a subclass must pass the views in exactly this order. Swapping
   * two of the same type, such as two EditText boxes, still compiles but points each field at the
   * other view.
   */
  protected AddProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameEdit, EditText emailEdit, EditText phoneEdit, EditText addressEdit,
      EditText descriptionEdit, ImageView photoImage, LinearLayout firstContainer,
      LinearLayout secondContainer, LinearLayout thirdContainer, RelativeLayout formContainer,
      MaterialSpinner categorySpinner, Toolbar toolbar, TextView titleText, TextView subtitleText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.emailEdit = emailEdit;
    this.phoneEdit = phoneEdit;
    this.addressEdit = addressEdit;
    this.descriptionEdit = descriptionEdit;
    this.photoImage = photoImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.formContainer = formContainer;
    this.categorySpinner = categorySpinner;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
