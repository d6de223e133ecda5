/*
 * Abstract binding for a layout with one image view: the constructor passes the binding component,
 * root and local field count to ViewDataBinding and keeps the image in cardImage.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding extends ViewDataBinding {
    public final ImageView cardImage;

    protected CardImageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView cardImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
    }
}
