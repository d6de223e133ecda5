/*
 * Holds a single platform TextView that a subclass passes in once through the protected
 * constructor and that is exposed as a public final field.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends ViewDataBinding {

    public final TextView tvLabel;

    protected LabelBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView tvLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvLabel = tvLabel;
    }
}
