/*
 * Holds one app-widget TextView as a public final field; the constructor passes the component,
 * root and observable-field count to ViewDataBinding, then stores the view.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class TextOnlyBindingBase extends ViewDataBinding {
    // views
    public final TextView textView;

    protected TextOnlyBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
