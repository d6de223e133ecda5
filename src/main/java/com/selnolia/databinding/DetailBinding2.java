/*
 * Holds direct references to the views of a detail layout: four icon ImageViews, fourteen
 * LinearLayout rows, title and value TextView pairs for rows one to four, and value-only TextViews
 * for rows five and six. Every field is public and final, and the protected constructor sets each
 * one once, so only a subclass can create an instance and the references never change after that.
 * The TextViews are the app's own com.selnolia.widgets type, not android.widget.TextView.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

/**
 * Callers read the views straight from these fields instead of calling findViewById; this class
 * never searches the view tree itself.
 */
public abstract class DetailBinding2 extends ViewDataBinding {
  public final ImageView ivIcon1;

  public final ImageView ivIcon2;

  public final ImageView ivIcon3;

  public final ImageView ivIcon4;

  public final LinearLayout llRow1;

  public final LinearLayout llRow2;

  public final LinearLayout llRow3;

  public final LinearLayout llRow4;

  public final LinearLayout llRow5;

  public final TextView tvRow1Title;

  public final TextView tvRow1Value;

  public final LinearLayout llRow6;

  public final TextView tvRow2Title;

  public final TextView tvRow2Value;

  public final LinearLayout llRow7;

  public final TextView tvRow3Title;

  public final TextView tvRow3Value;

  public final LinearLayout llRow8;

  public final TextView tvRow4Title;

  public final TextView tvRow4Value;

  public final LinearLayout llRow9;

  public final LinearLayout llRow10;

  public final LinearLayout llRow11;

  public final LinearLayout llRow12;

  public final LinearLayout llRow13;

  public final LinearLayout llRow14;

  public final TextView tvRow5Value;

  public final TextView tvRow6Value;

  /**
   * The view parameters are matched by position and many share a type, so swapping two
   * LinearLayout or TextView arguments still compiles but wires the wrong view into a field.
   * Callers must keep this exact order. _bindingComponent, _root and _localFieldCount go unchanged
   * to ViewDataBinding.
   */
  protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon4,
      LinearLayout llRow1, LinearLayout llRow2, LinearLayout llRow3, LinearLayout llRow4,
      LinearLayout llRow5, TextView tvRow1Title, TextView tvRow1Value, LinearLayout llRow6,
      TextView tvRow2Title, TextView tvRow2Value, LinearLayout llRow7, TextView tvRow3Title,
      TextView tvRow3Value, LinearLayout llRow8, TextView tvRow4Title, TextView tvRow4Value,
      LinearLayout llRow9, LinearLayout llRow10, LinearLayout llRow11, LinearLayout llRow12,
      LinearLayout llRow13, LinearLayout llRow14, TextView tvRow5Value, TextView tvRow6Value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.llRow1 = llRow1;
    this.llRow2 = llRow2;
    this.llRow3 = llRow3;
    this.llRow4 = llRow4;
    this.llRow5 = llRow5;
    this.tvRow1Title = tvRow1Title;
    this.tvRow1Value = tvRow1Value;
    this.llRow6 = llRow6;
    this.tvRow2Title = tvRow2Title;
    this.tvRow2Value = tvRow2Value;
    this.llRow7 = llRow7;
    this.tvRow3Title = tvRow3Title;
    this.tvRow3Value = tvRow3Value;
    this.llRow8 = llRow8;
    this.tvRow4Title = tvRow4Title;
    this.tvRow4Value = tvRow4Value;
    this.llRow9 = llRow9;
    this.llRow10 = llRow10;
    this.llRow11 = llRow11;
    this.llRow12 = llRow12;
    this.llRow13 = llRow13;
    this.llRow14 = llRow14;
    this.tvRow5Value = tvRow5Value;
    this.tvRow6Value = tvRow6Value;
  }
}
