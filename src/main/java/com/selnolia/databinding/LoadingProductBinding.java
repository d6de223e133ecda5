/*
 * Abstract binding for a layout that pairs an AVLoadingIndicatorView with a product image and four
 * text views. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then keeps each view in a public final field for callers to use directly.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingProductBinding extends ViewDataBinding {
    public final AVLoadingIndicatorView loadingIndicator;

    public final ImageView productImage;

    public final TextView addListText;

    public final TextView priceText;

    public final TextView storeNameText;

    public final TextView titleText;

    protected LoadingProductBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AVLoadingIndicatorView loadingIndicator, ImageView productImage,
        TextView addListText, TextView priceText, TextView storeNameText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.productImage = productImage;
        this.addListText = addListText;
        this.priceText = priceText;
        this.storeNameText = storeNameText;
        this.titleText = titleText;
    }
}
