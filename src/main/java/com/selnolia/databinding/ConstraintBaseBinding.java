/*
 * Holds four views passed in already located by a subclass: a ConstraintLayout root, two TextViews
 * and a divider. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding, then stores the views in final fields that never change.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final TextView tvTitle;
    public final TextView tvDate;
    public final View divider;

    protected ConstraintBaseBinding(Object bindingComponent, View view, int localFieldCount,
            ConstraintLayout root, TextView tvTitle, TextView tvDate, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.divider = divider;
    }

}
