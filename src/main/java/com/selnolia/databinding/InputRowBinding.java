/*
 * Stores four views of a row (an EditText, an icon and two TextViews) in public final fields that
 * a subclass supplies once through the protected constructor.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputRowBinding extends ViewDataBinding {
    @NonNull
    public final com.selnolia.widgets.EditText inputEditText;
    @NonNull
    public final android.widget.ImageView rowIcon;
    @NonNull
    public final com.selnolia.widgets.TextView rowPrimaryText;
    @NonNull
    public final com.selnolia.widgets.TextView rowSecondaryText;

    /**
     * The two TextView arguments share a type, so swapping primary and secondary text in a
     * subclass compiles without error but binds them the wrong way round.
     */
    protected InputRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selnolia.widgets.EditText inputEditText, android.widget.ImageView rowIcon
        , com.selnolia.widgets.TextView rowPrimaryText, com.selnolia.widgets.TextView rowSecondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.rowIcon = rowIcon;
        this.rowPrimaryText = rowPrimaryText;
        this.rowSecondaryText = rowSecondaryText;
    }

}
