/*
 * Holds typed references to a large form: twelve CheckBoxes from the com.rey.material library,
 * five EditTexts and four MaterialSpinners from the app's widgets, an image, a Toolbar and four
 * text views. A subclass maps these out of the inflated layout and passes all 27 to the protected
 * constructor, which stores them in the public final fields. Many parameters share a type, so the
 * compiler cannot catch two of them being swapped. Only the argument order in the caller keeps
 * each view in its own field.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;
import com.rey.material.widget.CheckBox;

public abstract class ProfileFormBaseBinding extends ViewDataBinding {

    /**
     * The twelve check boxes are numbered only by position. Which layout view each one holds is
     * decided by the subclass's argument order.
     */
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final CheckBox checkBoxThird;
    public final CheckBox checkBoxFourth;
    public final CheckBox checkBoxFifth;
    public final CheckBox checkBoxSixth;
    public final CheckBox checkBoxSeventh;
    public final CheckBox checkBoxEighth;
    public final CheckBox checkBoxNinth;
    public final CheckBox checkBoxTenth;
    public final CheckBox checkBoxEleventh;
    public final CheckBox checkBoxTwelfth;
    public final EditText editTextFirst;
    public final EditText editTextSecond;
    public final EditText editTextThird;
    public final EditText editTextFourth;
    public final EditText editTextFifth;
    public final ImageView ivMain;
    public final MaterialSpinner spinnerFirst;
    public final MaterialSpinner spinnerSecond;
    public final MaterialSpinner spinnerThird;
    public final MaterialSpinner spinnerFourth;
    public final Toolbar toolbar;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    public final TextView tvFourth;

    /**
     * Parameters appear in the same order as the fields, grouped by type. A subclass must follow
     * this order exactly, since the compiler checks only the type of each slot.
     */
    protected ProfileFormBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CheckBox checkBoxFirst
            , CheckBox checkBoxSecond
            , CheckBox checkBoxThird
            , CheckBox checkBoxFourth
            , CheckBox checkBoxFifth
            , CheckBox checkBoxSixth
            , CheckBox checkBoxSeventh
            , CheckBox checkBoxEighth
            , CheckBox checkBoxNinth
            , CheckBox checkBoxTenth
            , CheckBox checkBoxEleventh
            , CheckBox checkBoxTwelfth
            , EditText editTextFirst
            , EditText editTextSecond
            , EditText editTextThird
            , EditText editTextFourth
            , EditText editTextFifth
            , ImageView ivMain
            , MaterialSpinner spinnerFirst
            , MaterialSpinner spinnerSecond
            , MaterialSpinner spinnerThird
            , MaterialSpinner spinnerFourth
            , Toolbar toolbar
            , TextView tvFirst
            , TextView tvSecond
            , TextView tvThird
            , TextView tvFourth
    ) {
        // Forwards localFieldCount unchanged so ViewDataBinding can size its observable-field
        // tracking for the subclass. Each view is then stored as given, with no null check.
        super(bindingComponent, root, localFieldCount);
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.checkBoxFourth = checkBoxFourth;
        this.checkBoxFifth = checkBoxFifth;
        this.checkBoxSixth = checkBoxSixth;
        this.checkBoxSeventh = checkBoxSeventh;
        this.checkBoxEighth = checkBoxEighth;
        this.checkBoxNinth = checkBoxNinth;
        this.checkBoxTenth = checkBoxTenth;
        this.checkBoxEleventh = checkBoxEleventh;
        this.checkBoxTwelfth = checkBoxTwelfth;
        this.editTextFirst = editTextFirst;
        this.editTextSecond = editTextSecond;
        this.editTextThird = editTextThird;
        this.editTextFourth = editTextFourth;
        this.editTextFifth = editTextFifth;
        this.ivMain = ivMain;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.spinnerThird = spinnerThird;
        this.spinnerFourth = spinnerFourth;
        this.toolbar = toolbar;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }
}
