/*
 * Keeps a close image and a submit text view as public final fields, each set once from a view the
 * subclass found in the inflated tree; the other constructor arguments go straight to
 * ViewDataBinding.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class CloseSubmitDialogBindingBase extends ViewDataBinding {
    // views
    public final ImageView imgClose;
    public final TextView tvSubmit;

    protected CloseSubmitDialogBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView imgClose
            , TextView tvSubmit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgClose = imgClose;
        this.tvSubmit = tvSubmit;
    }
}
