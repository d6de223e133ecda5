/*
 * Holds a LinearLayout container, two TextViews and a plain View separator as public final fields,
 * stored after ViewDataBinding receives the component, root and observable-field count. Unlike the
 * other holders in this package, primaryText and secondaryText are typed as the framework
 * android.widget.TextView, not the com.selnolia.widgets class.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextRowBindingBase extends ViewDataBinding {
    // views
    public final LinearLayout container;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final View separator;

    protected TwoTextRowBindingBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , TextView primaryText
            , TextView secondaryText
            , View separator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.separator = separator;
    }
}
