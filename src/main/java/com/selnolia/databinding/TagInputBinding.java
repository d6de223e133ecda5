/*
 * Holds final references to two ImageViews, a TagContainerLayout and two TextViews of one layout.
 * The protected constructor passes the binding component, root and observable-field count to
 * ViewDataBinding, then stores each view once.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;
import com.selnolia.widgets.tagview.TagContainerLayout;

public abstract class TagInputBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final ImageView ivClear;
    /**
     * Typed as the imported TagContainerLayout, so its methods are reachable without a cast.
     */
    public final TagContainerLayout tagContainer;
    public final TextView tvLabel;
    public final TextView tvHint;
    protected TagInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , ImageView ivClear
        , TagContainerLayout tagContainer
        , TextView tvLabel
        , TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivClear = ivClear;
        this.tagContainer = tagContainer;
        this.tvLabel = tvLabel;
        this.tvHint = tvHint;
    }

}
