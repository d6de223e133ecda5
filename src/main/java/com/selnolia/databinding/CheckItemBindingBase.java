/*
 * Exposes a check icon, the root LinearLayout and a title text view as public final fields. The
 * subclass supplies them after mapping the view tree, and localFieldCount is passed on to
 * ViewDataBinding, which uses it to size its observable-field tracking.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class CheckItemBindingBase extends ViewDataBinding {
    // views
    public final ImageView ivCheck;
    public final LinearLayout rootLayout;
    public final TextView tvTitle;

    protected CheckItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView ivCheck
            , LinearLayout rootLayout
            , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivCheck = ivCheck;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }
}
