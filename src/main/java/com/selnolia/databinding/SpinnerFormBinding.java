/*
 * Holds final references to thirteen views of one layout: four EditTexts, an ImageView, three
 * LinearLayouts, a RelativeLayout, a MaterialSpinner, a Toolbar and two TextViews. A subclass
 * passes the views, already cast, to the protected constructor. The constructor forwards the
 * binding component, root and observable-field count to ViewDataBinding and then assigns each
 * field once, so the references never change afterwards.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    public final EditText etFirst;
    public final EditText etSecond;
    public final EditText etThird;
    public final EditText etFourth;
    public final ImageView ivIcon;
    public final LinearLayout llOne;
    public final LinearLayout llTwo;
    public final LinearLayout llThree;
    public final RelativeLayout rlRoot;
    /**
     * Typed as the imported MaterialSpinner, so its methods are available without a cast.
     */
    public final MaterialSpinner spinnerCategory;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    /**
     * Parameter order is fixed and several parameters share a type, so a swapped argument compiles
     * but stores the wrong view.
     */
    protected SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etFirst
        , EditText etSecond
        , EditText etThird
        , EditText etFourth
        , ImageView ivIcon
        , LinearLayout llOne
        , LinearLayout llTwo
        , LinearLayout llThree
        , RelativeLayout rlRoot
        , MaterialSpinner spinnerCategory
        , Toolbar toolbar
        , TextView tvTitle
        , TextView tvSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.etThird = etThird;
        this.etFourth = etFourth;
        this.ivIcon = ivIcon;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.llThree = llThree;
        this.rlRoot = rlRoot;
        this.spinnerCategory = spinnerCategory;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

}
