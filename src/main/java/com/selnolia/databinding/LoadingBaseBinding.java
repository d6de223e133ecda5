/*
 * Holds an AVLoadingIndicatorView, an icon ImageView and three TextViews for a loading or status
 * view, all passed in by a subclass. The constructor forwards the binding component, root view and
 * field count to ViewDataBinding, then stores each view once in a final field.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingBaseBinding extends ViewDataBinding {

    public final AVLoadingIndicatorView loadingIndicator;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView tvAction;

    /**
     * Parameter order fixes which view fills which field, and three of them are TextViews that can
     * be swapped by mistake without any error.
     */
    protected LoadingBaseBinding(Object bindingComponent, View view, int localFieldCount,
            AVLoadingIndicatorView loadingIndicator, ImageView ivIcon, TextView tvTitle,
            TextView tvMessage, TextView tvAction) {
        super(bindingComponent, view, localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvAction = tvAction;
    }

}
