/*
 * Holds the views of a two-button layout: positive and negative Buttons, an icon ImageView and
 * four TextViews. They are final fields that a subclass fills once through the protected
 * constructor.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

  public final Button positiveButton;

  public final Button negativeButton;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView hintText;

  public final TextView footerText;

  /**
   * The four TextView parameters share one type, so passing them out of order compiles silently
   * and puts each text in the wrong view.
   */
  protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, ImageView iconImage, TextView titleText,
      TextView messageText, TextView hintText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
    this.footerText = footerText;
  }
}
