/*
 * Abstract holder for sixteen views of the food entry form, which a subclass constructor supplies
 * already cast. Each argument is stored unchanged in a public final field, so callers reach the
 * views directly and the references stay fixed for the life of the binding. localFieldCount goes
 * straight to ViewDataBinding.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.utility.NdSpinner;

/**
 * Base exposing the food entry form's views. Two TextView types appear: the platform TextView and
 * com.selnolia.widgets.TextView.
 */
public abstract class FoodEntryBinding extends ViewDataBinding {

    public final AppCompatEditText editName;
    public final AppCompatEditText editNote;
    public final ImageView imageScan;
    public final LinearLayout layoutRoot;
    public final AppCompatRadioButton radioOne;
    public final AppCompatRadioButton radioTwo;
    public final AppCompatSeekBar seekBar;
    public final NdSpinner categorySpinner;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * These six come after the first ten in the constructor's parameter list too, so a subclass
     * must pass them after titleText in this order.
     */
    public final AppCompatEditText editCal;
    public final com.selnolia.widgets.TextView tvSubtitle;
    public final TextView tvLabel;
    public final TextView tvHint;
    public final com.selnolia.widgets.TextView tvAction;
    public final com.selnolia.widgets.TextView tvFooter;

    /**
     * Stores each view as given with no null check, so a missing view shows up later as a null
     * field rather than as an error here.
     */
    protected FoodEntryBinding(Object bindingComponent, View view, int localFieldCount, AppCompatEditText editName, AppCompatEditText editNote, ImageView imageScan, LinearLayout layoutRoot, AppCompatRadioButton radioOne, AppCompatRadioButton radioTwo, AppCompatSeekBar seekBar, NdSpinner categorySpinner, Toolbar toolbar, TextView titleText, AppCompatEditText editCal, com.selnolia.widgets.TextView tvSubtitle, TextView tvLabel, TextView tvHint, com.selnolia.widgets.TextView tvAction, com.selnolia.widgets.TextView tvFooter) {
        super(bindingComponent, view, localFieldCount);
        this.editName = editName;
        this.editNote = editNote;
        this.imageScan = imageScan;
        this.layoutRoot = layoutRoot;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.seekBar = seekBar;
        this.categorySpinner = categorySpinner;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.editCal = editCal;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel = tvLabel;
        this.tvHint = tvHint;
        this.tvAction = tvAction;
        this.tvFooter = tvFooter;
    }
}
