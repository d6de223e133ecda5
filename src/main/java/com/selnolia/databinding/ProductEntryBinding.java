/*
 * Holds final references to eleven views of one layout: three EditTexts, a TextInputLayout, an
 * ImageView, a RelativeLayout, four TextViews and a plain View. A subclass passes the cast views
 * to the protected constructor, which forwards the binding component, root and observable-field
 * count to ViewDataBinding and then stores each view.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProductEntryBinding extends ViewDataBinding {
    public final EditText edtBarcode;
    public final EditText edtBrand;
    public final EditText edtProductName;
    public final ImageView ivClose;
    public final RelativeLayout rlytTitle;
    public final TextInputLayout tlBarcode;
    public final TextView tvAdd;
    public final TextView tvCancel;
    public final TextView tvExpDate;
    public final TextView tvTitle;
    /**
     * Typed only as View, so code that needs a subclass API must cast it.
     */
    public final View viewBarcode;
    /**
     * The root view is not a parameter here; the subclass keeps it in its own field.
     */
    protected ProductEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText edtBarcode
        , EditText edtBrand
        , EditText edtProductName
        , ImageView ivClose
        , RelativeLayout rlytTitle
        , TextInputLayout tlBarcode
        , TextView tvAdd
        , TextView tvCancel
        , TextView tvExpDate
        , TextView tvTitle
        , View viewBarcode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtBarcode = edtBarcode;
        this.edtBrand = edtBrand;
        this.edtProductName = edtProductName;
        this.ivClose = ivClose;
        this.rlytTitle = rlytTitle;
        this.tlBarcode = tlBarcode;
        this.tvAdd = tvAdd;
        this.tvCancel = tvCancel;
        this.tvExpDate = tvExpDate;
        this.tvTitle = tvTitle;
        this.viewBarcode = viewBarcode;
    }

}
