/*
 * Keeps the one label view of a row, set once by the protected constructor so callers write the
 * label text through tvLabel.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

/**
 * Label row: the label name.
 */
public abstract class SingleLabelBinding extends ViewDataBinding {
    public final TextView tvLabel;

    protected SingleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
    }
}
