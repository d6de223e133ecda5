/*
 * Holds a summary layout's container LinearLayout and its title, subtitle and value TextViews, all
 * of the app's own TextView type. The protected constructor assigns each one once, in that order.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class SummaryBinding2 extends ViewDataBinding {
  public final LinearLayout llContainer;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final TextView tvValue;

  protected SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TextView tvTitle, TextView tvSubtitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
  }
}
