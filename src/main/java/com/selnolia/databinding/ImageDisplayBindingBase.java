/*
 * Exposes a zoomable image, a back icon, a toolbar and two text views as public final fields, so
 * code holding the binding reaches them directly. The subclass supplies each view, and the
 * ViewDataBinding constructor receives the component, the root and the observable-field count
 * before any field is assigned.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;
import com.ortiz.touchview.TouchImageView;

public abstract class ImageDisplayBindingBase extends ViewDataBinding {
    // views
    public final TouchImageView imgDisplay;
    public final ImageView ivBack;
    public final Toolbar toolbar;
    public final TextView tvAddReceipt;
    public final TextView tvTitle;

    protected ImageDisplayBindingBase(Object bindingComponent, View root, int localFieldCount
            , TouchImageView imgDisplay
            , ImageView ivBack
            , Toolbar toolbar
            , TextView tvAddReceipt
            , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgDisplay = imgDisplay;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.tvAddReceipt = tvAddReceipt;
        this.tvTitle = tvTitle;
    }
}
