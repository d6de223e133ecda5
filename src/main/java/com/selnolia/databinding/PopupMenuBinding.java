/*
 * Keeps the popup's container, five option texts and the delete divider as public final fields,
 * set once by the protected constructor. Unlike the other bindings here, it uses the platform
 * TextView rather than the app's widget class.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Options popup of a food row: edit, delete, nutrients, ingredients and more.
 */
public abstract class PopupMenuBinding extends ViewDataBinding {
    public final LinearLayout lnr;
    public final TextView deleteOption;
    public final TextView editOption;
    public final TextView moreOption;
    public final TextView ingredientOption;
    public final TextView nutrientOption;
    /**
     * Typed as a plain View, so any view class in the layout can fill it.
     */
    public final View deleteDivider;

    /**
     * Five TextView parameters in a row must keep this order to land on the right options.
     */
    protected PopupMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout lnr,
            TextView deleteOption,
            TextView editOption,
            TextView moreOption,
            TextView ingredientOption,
            TextView nutrientOption,
            View deleteDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lnr = lnr;
        this.deleteOption = deleteOption;
        this.editOption = editOption;
        this.moreOption = moreOption;
        this.ingredientOption = ingredientOption;
        this.nutrientOption = nutrientOption;
        this.deleteDivider = deleteDivider;
    }
}
