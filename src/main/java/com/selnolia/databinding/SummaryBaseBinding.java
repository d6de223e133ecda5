/*
 * Holds a back ImageView, a root LinearLayout and four TextViews that a subclass passes in already
 * located. The constructor forwards the binding component, root view and field count to
 * ViewDataBinding, then stores the views in final fields.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class SummaryBaseBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvAmount;
    public final TextView tvDate;

    /**
     * All four TextViews share a type, so only their positions decide which field each fills.
     */
    protected SummaryBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView ivBack,
            LinearLayout root, TextView tvTitle, TextView tvSubtitle, TextView tvAmount,
            TextView tvDate) {
        super(bindingComponent, view, localFieldCount);
        this.ivBack = ivBack;
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
    }

}
