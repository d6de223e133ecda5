/*
 * Gives typed, final references to every view of one nutrient bar row, so screens reach them
 * without looking each up by id. A concrete subclass inflates the layout and hands the views to
 * the protected constructor, which stores each once. Callers then read or change the views through
 * these fields.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Nutrient bar row: title, percent and amount texts and the bars laid out in a ConstraintLayout.
 */
public abstract class ProductRowBinding extends ViewDataBinding {
    public final LinearLayout lnrTemp;
    public final LinearLayout lnrTemp1;
    public final LinearLayout lnrTemp2;
    public final AppCompatTextView percentText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView amountText;
    public final View secondaryBar;
    public final View valueSpacer;
    public final View viewBottom3;
    public final View spacer;
    public final View valueBar;
    public final View bar;

    /**
     * Each argument lands in the field of the same name. Swapping two arguments of the same type
     * at the call site still compiles, but binds the wrong view.
     */
    protected ProductRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout lnrTemp,
            LinearLayout lnrTemp1,
            LinearLayout lnrTemp2,
            AppCompatTextView percentText,
            AppCompatTextView titleText,
            AppCompatTextView amountText,
            View secondaryBar,
            View valueSpacer,
            View viewBottom3,
            View spacer,
            View valueBar,
            View bar) {
        // Java requires the superclass call first; it takes the root view and field count before
        // any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.lnrTemp = lnrTemp;
        this.lnrTemp1 = lnrTemp1;
        this.lnrTemp2 = lnrTemp2;
        this.percentText = percentText;
        this.titleText = titleText;
        this.amountText = amountText;
        this.secondaryBar = secondaryBar;
        this.valueSpacer = valueSpacer;
        this.viewBottom3 = viewBottom3;
        this.spacer = spacer;
        this.valueBar = valueBar;
        this.bar = bar;
    }
}
