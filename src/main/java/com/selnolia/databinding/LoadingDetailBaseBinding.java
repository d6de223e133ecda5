/*
 * Holds an AVLoadingIndicatorView, two ImageViews and four TextViews that a subclass passes in
 * already located. The constructor forwards the binding component, root view and field count to
 * ViewDataBinding, then stores each view in a final field.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingDetailBaseBinding extends ViewDataBinding {

    public final AVLoadingIndicatorView loadingIndicator;
    public final ImageView ivIcon;
    public final ImageView ivBadge;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvAmount;
    public final TextView tvDate;

    /**
     * Both ImageViews and all four TextViews share a type, so positions alone decide which view
     * ends up in which field.
     */
    protected LoadingDetailBaseBinding(Object bindingComponent, View view, int localFieldCount,
            AVLoadingIndicatorView loadingIndicator, ImageView ivIcon, ImageView ivBadge,
            TextView tvTitle, TextView tvSubtitle, TextView tvAmount, TextView tvDate) {
        super(bindingComponent, view, localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.ivIcon = ivIcon;
        this.ivBadge = ivBadge;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
    }

}
