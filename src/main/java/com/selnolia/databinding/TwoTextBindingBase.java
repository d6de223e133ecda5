/*
 * Holds a LinearLayout container and two TextViews from the app's widget package as public final
 * fields. The two TextView parameters share a type, so a subclass must pass the primary view
 * before the secondary; the remaining arguments go to ViewDataBinding first.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class TwoTextBindingBase extends ViewDataBinding {
    // views
    public final LinearLayout container;
    public final TextView primaryText;
    public final TextView secondaryText;

    protected TwoTextBindingBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , TextView primaryText
            , TextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
