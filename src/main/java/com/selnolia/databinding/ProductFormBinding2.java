/*
 * Holds final references to a large product form: an NdSpinner, 44 numbered EditText boxes, a
 * TextInputLayout, two ImageViews, a seek bar, a Toolbar and four text views. A subclass finds the
 * views and passes them to the protected constructor. The constructor gives the root view and
 * field count to ViewDataBinding, then stores each reference once. Nothing here reads or checks
 * the views.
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

public abstract class ProductFormBinding2 extends ViewDataBinding {

  /**
   * Taken as the first argument after the three ViewDataBinding values, ahead of every EditText.
   */
  public final NdSpinner categorySpinner;

  /**
   * productField1 to productField44 are only numbered, and each number matches the box's position
   * among the EditText arguments. For example, productField1 gets the first EditText passed and
   * productField44 the forty-fourth.
   */
  public final EditText productField1;

  public final EditText productField2;

  public final EditText productField3;

  public final EditText productField4;

  public final EditText productField5;

  public final EditText productField6;

  public final EditText productField7;

  public final EditText productField8;

  public final EditText productField9;

  public final EditText productField10;

  public final EditText productField11;

  public final EditText productField12;

  public final EditText productField13;

  public final EditText productField14;

  public final EditText productField15;

  public final EditText productField16;

  public final EditText productField17;

  public final EditText productField18;

  public final EditText productField19;

  public final EditText productField20;

  public final EditText productField21;

  public final EditText productField22;

  public final EditText productField23;

  public final EditText productField24;

  public final EditText productField25;

  public final EditText productField26;

  public final EditText productField27;

  public final EditText productField28;

  public final EditText productField29;

  public final EditText productField30;

  public final EditText productField31;

  public final EditText productField32;

  public final EditText productField33;

  public final EditText productField34;

  public final EditText productField35;

  public final EditText productField36;

  public final EditText productField37;

  public final EditText productField38;

  public final EditText productField39;

  public final EditText productField40;

  public final EditText productField41;

  public final EditText productField42;

  public final EditText productField43;

  public final EditText productField44;

  /**
   * The first argument after the 44 EditText boxes. Because it is a TextInputLayout, passing 43 or
   * 45 boxes fails to compile instead of shifting every later field.
   */
  public final TextInputLayout priceLayout;

  /**
   * thumbnailImage and barcodeImage share the ImageView type, so only their order, thumbnail
   * first, tells them apart.
   */
  public final ImageView thumbnailImage;

  public final ImageView barcodeImage;

  public final AppCompatSeekBar ratingSeekBar;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Declared as the framework android.widget.TextView, unlike titleText, subtitleText and
   * footerText, which use the app's TextView widget.
   */
  public final android.widget.TextView noteText;

  public final TextView footerText;

  /**
   * Takes 54 views after the three ViewDataBinding values, all positional. Because the 44 EditText
   * parameters share one type, swapping two of them compiles and silently binds each field to the
   * other box.
   */
  protected ProductFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NdSpinner categorySpinner, EditText productField1, EditText productField2,
      EditText productField3, EditText productField4, EditText productField5, EditText productField6,
      EditText productField7, EditText productField8, EditText productField9,
      EditText productField10, EditText productField11, EditText productField12,
      EditText productField13, EditText productField14, EditText productField15,
      EditText productField16, EditText productField17, EditText productField18,
      EditText productField19, EditText productField20, EditText productField21,
      EditText productField22, EditText productField23, EditText productField24,
      EditText productField25, EditText productField26, EditText productField27,
      EditText productField28, EditText productField29, EditText productField30,
      EditText productField31, EditText productField32, EditText productField33,
      EditText productField34, EditText productField35, EditText productField36,
      EditText productField37, EditText productField38, EditText productField39,
      EditText productField40, EditText productField41, EditText productField42,
      EditText productField43, EditText productField44, TextInputLayout priceLayout,
      ImageView thumbnailImage, ImageView barcodeImage, AppCompatSeekBar ratingSeekBar,
      Toolbar toolbar, TextView titleText, TextView subtitleText, android.widget.TextView noteText,
      TextView footerText) {
    // ViewDataBinding receives the root and field count before any view field is set. The fields
    // are final, so each keeps the view passed here for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySpinner = categorySpinner;
    this.productField1 = productField1;
    this.productField2 = productField2;
    this.productField3 = productField3;
    this.productField4 = productField4;
    this.productField5 = productField5;
    this.productField6 = productField6;
    this.productField7 = productField7;
    this.productField8 = productField8;
    this.productField9 = productField9;
    this.productField10 = productField10;
    this.productField11 = productField11;
    this.productField12 = productField12;
    this.productField13 = productField13;
    this.productField14 = productField14;
    this.productField15 = productField15;
    this.productField16 = productField16;
    this.productField17 = productField17;
    this.productField18 = productField18;
    this.productField19 = productField19;
    this.productField20 = productField20;
    this.productField21 = productField21;
    this.productField22 = productField22;
    this.productField23 = productField23;
    this.productField24 = productField24;
    this.productField25 = productField25;
    this.productField26 = productField26;
    this.productField27 = productField27;
    this.productField28 = productField28;
    this.productField29 = productField29;
    this.productField30 = productField30;
    this.productField31 = productField31;
    this.productField32 = productField32;
    this.productField33 = productField33;
    this.productField34 = productField34;
    this.productField35 = productField35;
    this.productField36 = productField36;
    this.productField37 = productField37;
    this.productField38 = productField38;
    this.productField39 = productField39;
    this.productField40 = productField40;
    this.productField41 = productField41;
    this.productField42 = productField42;
    this.productField43 = productField43;
    this.productField44 = productField44;
    // The remaining assignments follow the same parameter order, from priceLayout through
    // footerText.
    this.priceLayout = priceLayout;
    this.thumbnailImage = thumbnailImage;
    this.barcodeImage = barcodeImage;
    this.ratingSeekBar = ratingSeekBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.noteText = noteText;
    this.footerText = footerText;
  }
}
