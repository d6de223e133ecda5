/*
 * Abstract binding for an item with a product image, a delete image and three text views. The
 * constructor passes the component, root and local field count to ViewDataBinding and stores each
 * view in its field.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class DeletableProductBinding extends ViewDataBinding {
    public final ImageView productImage;

    public final ImageView deleteImage;

    public final TextView priceText;

    public final TextView storeNameText;

    public final TextView titleText;

    protected DeletableProductBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView productImage, ImageView deleteImage, TextView priceText,
        TextView storeNameText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.deleteImage = deleteImage;
        this.priceText = priceText;
        this.storeNameText = storeNameText;
        this.titleText = titleText;
    }
}
