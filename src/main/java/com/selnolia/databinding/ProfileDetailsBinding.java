/*
 * Keeps final references to a details screen's views: several layouts, an icon, text views and the
 * binding of an included toolbar. A subclass passes these to the protected constructor, which
 * stores each once and links the toolbar binding to this one as its container.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class ProfileDetailsBinding extends ViewDataBinding {

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final AppCompatImageView iconImage;

  public final LinearLayout headerLayout;

  public final LinearLayout detailsLayout;

  public final ConstraintLayout containerLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout actionsLayout;

  /**
   * Holds the binding of an included layout rather than a view. It is the one field handed to
   * setContainedBinding.
   */
  public final ImageToolbarBinding toolbarBack;

  public final AppCompatTextView subtitleText;

  public final TextView priceText;

  public final AppCompatTextView labelOneText;

  public final AppCompatTextView labelTwoText;

  public final AppCompatTextView labelThreeText;

  public final TextView valueText;

  public final TextView totalText;

  /**
   * The order mixes types. The toolbar binding sits between actionsLayout and subtitleText, and
   * after it TextView and AppCompatTextView alternate, so a subclass must match each position's
   * declared type.
   */
  protected ProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout, AppCompatImageView iconImage,
      LinearLayout headerLayout, LinearLayout detailsLayout, ConstraintLayout containerLayout,
      LinearLayout footerLayout, LinearLayout actionsLayout, ImageToolbarBinding toolbarBack,
      AppCompatTextView subtitleText, TextView priceText, AppCompatTextView labelOneText,
      AppCompatTextView labelTwoText, AppCompatTextView labelThreeText, TextView valueText,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.detailsLayout = detailsLayout;
    this.containerLayout = containerLayout;
    this.footerLayout = footerLayout;
    this.actionsLayout = actionsLayout;
    this.toolbarBack = toolbarBack;
    // Must follow the assignment above, since it passes this.toolbarBack; called earlier, it would
    // receive null.
    setContainedBinding(this.toolbarBack);
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.valueText = valueText;
    this.totalText = totalText;
  }
}
