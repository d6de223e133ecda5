/*
 * Keeps typed references to the two text views of one layout, a title and a value, which a
 * subclass sets once through the protected constructor; it adds no binding logic.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelPairBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.selnolia.widgets.TextView titleText;
    @NonNull
    public final com.selnolia.widgets.TextView valueText;

    protected LabelPairBinding(@Nullable Object _bindingComponent, @Nullable View _root
        , int _localFieldCount
        , com.selnolia.widgets.TextView titleText, com.selnolia.widgets.TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
