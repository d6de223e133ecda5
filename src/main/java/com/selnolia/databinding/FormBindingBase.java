/*
 * Holds eighteen views of one screen as public final fields: an NdSpinner and a MaterialSpinner,
 * four EditText and five TextView widgets from the app's widget package, two images, three
 * LinearLayouts, a RelativeLayout and an appcompat Toolbar. A subclass looks these up in the
 * inflated tree and passes them in this exact parameter order. The constructor forwards
 * bindingComponent, root and localFieldCount to ViewDataBinding and then stores each view once.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.utility.NdSpinner;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public abstract class FormBindingBase extends ViewDataBinding {
    // views
    public final NdSpinner spinner;
    public final EditText editFirst;
    public final EditText editSecond;
    public final EditText editThird;
    public final EditText editFourth;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final RelativeLayout relativeLayout;
    public final MaterialSpinner materialSpinner;
    public final Toolbar toolbar;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    /**
     * Adding a view here means adding a field, a constructor parameter and its assignment
     * together, and extending every subclass call to match.
     */
    public final TextView textFifth;

    /**
     * Parameters of the same type sit next to each other, so swapping two EditText or TextView
     * arguments still compiles but binds each field to the wrong view; match each argument to its
     * field by position.
     */
    protected FormBindingBase(Object bindingComponent, View root, int localFieldCount
            , NdSpinner spinner
            , EditText editFirst
            , EditText editSecond
            , EditText editThird
            , EditText editFourth
            , ImageView imageFirst
            , ImageView imageSecond
            , LinearLayout layoutFirst
            , LinearLayout layoutSecond
            , LinearLayout layoutThird
            , RelativeLayout relativeLayout
            , MaterialSpinner materialSpinner
            , Toolbar toolbar
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
            , TextView textFourth
            , TextView textFifth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.editThird = editThird;
        this.editFourth = editFourth;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.relativeLayout = relativeLayout;
        this.materialSpinner = materialSpinner;
        this.toolbar = toolbar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
    }
}
