/*
 * Holds direct references to the 25 views of a food-entry form, so callers can reach each widget
 * without searching the view tree. A concrete subclass finds the views in the inflated layout and
 * passes them to the protected constructor. The constructor hands the binding component, root and
 * observable-field count to ViewDataBinding, then stores each view in a public final field.
 * Because the fields are final and set once, a reference read from them stays the same for the
 * life of the binding. The class adds no rebinding logic of its own; that comes from
 * ViewDataBinding and the subclass.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AddFoodFormBinding extends ViewDataBinding {
    @NonNull
    public final com.selnolia.widgets.EditText firstEditText;
    @NonNull
    public final com.selnolia.widgets.EditText secondEditText;
    @NonNull
    public final com.selnolia.widgets.EditText thirdEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView firstIconButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondIconButton;
    @NonNull
    public final android.widget.ImageView firstIcon;
    @NonNull
    public final android.widget.ImageView secondIcon;
    @NonNull
    public final android.widget.LinearLayout firstRowLayout;
    @NonNull
    public final android.widget.LinearLayout secondRowLayout;
    @NonNull
    public final android.widget.LinearLayout thirdRowLayout;
    @NonNull
    public final android.widget.RelativeLayout firstSpinnerLayout;
    @NonNull
    public final android.widget.RelativeLayout secondSpinnerLayout;
    @NonNull
    public final android.widget.RelativeLayout thirdSpinnerLayout;
    @NonNull
    public final android.widget.RelativeLayout fourthSpinnerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView suggestionList;
    @NonNull
    public final com.selnolia.widgets.spinner.MaterialSpinner unitSpinner;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout dateInputLayout;
    @NonNull
    public final com.selnolia.widgets.TextView dateLabel;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final com.selnolia.widgets.TextView firstLabel;
    @NonNull
    public final com.selnolia.widgets.TextView secondLabel;
    @NonNull
    public final com.selnolia.widgets.TextView thirdLabel;
    @NonNull
    public final com.selnolia.widgets.TextView fourthLabel;
    @NonNull
    public final com.selnolia.widgets.TextView fifthLabel;
    @NonNull
    public final com.selnolia.widgets.TextView sixthLabel;

    /**
     * The parameter order is the contract a subclass must follow. Several arguments share a type
     * (three EditTexts, seven TextViews, four LinearLayouts, four RelativeLayouts), so passing two
     * of them in swapped positions still compiles and quietly wires the wrong widget to the field.
     */
    protected AddFoodFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selnolia.widgets.EditText firstEditText, com.selnolia.widgets.EditText secondEditText
        , com.selnolia.widgets.EditText thirdEditText, androidx.appcompat.widget.AppCompatImageView firstIconButton
        , androidx.appcompat.widget.AppCompatImageView secondIconButton, android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon, android.widget.LinearLayout firstRowLayout
        , android.widget.LinearLayout secondRowLayout, android.widget.LinearLayout thirdRowLayout
        , android.widget.RelativeLayout firstSpinnerLayout, android.widget.RelativeLayout secondSpinnerLayout
        , android.widget.RelativeLayout thirdSpinnerLayout, android.widget.RelativeLayout fourthSpinnerLayout
        , androidx.recyclerview.widget.RecyclerView suggestionList
        , com.selnolia.widgets.spinner.MaterialSpinner unitSpinner
        , com.google.android.material.textfield.TextInputLayout dateInputLayout
        , com.selnolia.widgets.TextView dateLabel, android.widget.LinearLayout actionLayout
        , com.selnolia.widgets.TextView firstLabel, com.selnolia.widgets.TextView secondLabel
        , com.selnolia.widgets.TextView thirdLabel, com.selnolia.widgets.TextView fourthLabel
        , com.selnolia.widgets.TextView fifthLabel, com.selnolia.widgets.TextView sixthLabel) {
        // Java requires the super call first; it gives ViewDataBinding the component, the root and
        // the count of observable fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores the caller's reference, so the field and the layout point at the
        // same widget object.
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.firstIconButton = firstIconButton;
        this.secondIconButton = secondIconButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.firstSpinnerLayout = firstSpinnerLayout;
        this.secondSpinnerLayout = secondSpinnerLayout;
        this.thirdSpinnerLayout = thirdSpinnerLayout;
        this.fourthSpinnerLayout = fourthSpinnerLayout;
        this.suggestionList = suggestionList;
        this.unitSpinner = unitSpinner;
        this.dateInputLayout = dateInputLayout;
        this.dateLabel = dateLabel;
        this.actionLayout = actionLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }

}
