/*
 * Holds direct references to the views of a detail layout, grouped as icons, rows, titles and
 * values around a header, a list and a divider. A concrete subclass finds these views and passes
 * them to the protected constructor. The constructor first hands the binding component, root view
 * and observable field count to ViewDataBinding, then copies each view into a public final field.
 * Because every field is final and assigned once, callers always reach the same view instances for
 * the life of the binding.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailContentBinding extends ViewDataBinding {
  public final LinearLayout headerContainer;

  /**
   * iconFirst through iconTenth all have the same type, so the same image or tint calls apply to
   * each of them.
   */
  public final AppCompatImageView iconFirst;

  public final AppCompatImageView iconSecond;

  public final AppCompatImageView iconThird;

  public final AppCompatImageView iconFourth;

  public final AppCompatImageView iconFifth;

  public final AppCompatImageView iconSixth;

  public final AppCompatImageView iconSeventh;

  public final AppCompatImageView iconEighth;

  public final AppCompatImageView iconNinth;

  public final AppCompatImageView iconTenth;

  /**
   * rowOne through rowNine are LinearLayout containers; changing the visibility of one of them
   * also hides or shows all of its children.
   */
  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  public final LinearLayout rowSix;

  public final LinearLayout rowSeven;

  public final LinearLayout rowEight;

  public final LinearLayout rowNine;

  public final ConstraintLayout contentLayout;

  /**
   * listView is the only RecyclerView held here. Nothing in this class sets its adapter or layout
   * manager, so the code using the binding must supply both before any items appear.
   */
  public final RecyclerView listView;

  public final AppCompatTextView titleOne;

  public final AppCompatTextView titleTwo;

  /**
   * titleThree and valueThree are typed as plain TextView, while the other title and value fields
   * are AppCompatTextView. AppCompat-only methods on these two therefore need a cast.
   */
  public final TextView titleThree;

  public final AppCompatTextView valueOne;

  public final AppCompatTextView valueTwo;

  public final TextView valueThree;

  public final AppCompatTextView valueFour;

  public final AppCompatTextView valueFive;

  public final AppCompatTextView valueSix;

  public final AppCompatTextView valueSeven;

  public final View dividerView;

  protected DetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerContainer, AppCompatImageView iconFirst, AppCompatImageView iconSecond,
      AppCompatImageView iconThird, AppCompatImageView iconFourth,
      AppCompatImageView iconFifth, AppCompatImageView iconSixth,
      AppCompatImageView iconSeventh, AppCompatImageView iconEighth,
      AppCompatImageView iconNinth, AppCompatImageView iconTenth, LinearLayout rowOne,
      LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive,
      LinearLayout rowSix, LinearLayout rowSeven, LinearLayout rowEight, LinearLayout rowNine,
      ConstraintLayout contentLayout, RecyclerView listView, AppCompatTextView titleOne,
      AppCompatTextView titleTwo, TextView titleThree, AppCompatTextView valueOne,
      AppCompatTextView valueTwo, TextView valueThree, AppCompatTextView valueFour,
      AppCompatTextView valueFive, AppCompatTextView valueSix, AppCompatTextView valueSeven,
      View dividerView) {
    // Java requires the superclass call first, so ViewDataBinding is set up before any view field
    // is assigned. Each field then takes its argument as given, and a null argument stays null for
    // good because the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.iconSeventh = iconSeventh;
    this.iconEighth = iconEighth;
    this.iconNinth = iconNinth;
    this.iconTenth = iconTenth;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.dividerView = dividerView;
  }
}
