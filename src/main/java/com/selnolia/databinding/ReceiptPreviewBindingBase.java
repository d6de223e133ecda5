/*
 * Exposes a loading indicator, two zoomable images and a back icon as public final fields, each
 * set once by the constructor after ViewDataBinding receives the component, root and
 * observable-field count. businessCardImage and receiptImage share a type and sit side by side in
 * the parameter list, so subclasses must keep their argument order matched to these fields.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ReceiptPreviewBindingBase extends ViewDataBinding {
    // views
    public final AVLoadingIndicatorView loadingIndicator;
    public final TouchImageView businessCardImage;
    public final TouchImageView receiptImage;
    public final ImageView ivBack;

    protected ReceiptPreviewBindingBase(Object bindingComponent, View root, int localFieldCount
            , AVLoadingIndicatorView loadingIndicator
            , TouchImageView businessCardImage
            , TouchImageView receiptImage
            , ImageView ivBack
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.businessCardImage = businessCardImage;
        this.receiptImage = receiptImage;
        this.ivBack = ivBack;
    }
}
