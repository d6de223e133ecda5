/*
 * Abstract binding whose parts include a nested ImageToolbarBinding. The constructor stores each
 * view and registers that nested binding with setContainedBinding, which ties it to this binding
 * as its parent.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class QrNameBinding extends ViewDataBinding {
    public final ImageView qrImage;

    public final ImageToolbarBinding toolbarBack;

    public final TextView nameText;

    protected QrNameBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView qrImage, ImageToolbarBinding toolbarBack, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrImage = qrImage;
        this.toolbarBack = toolbarBack;
        setContainedBinding(this.toolbarBack);
        this.nameText = nameText;
    }
}
