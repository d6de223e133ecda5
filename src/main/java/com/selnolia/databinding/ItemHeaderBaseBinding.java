/*
 * Holds references to a header item's icon, container and title, using AppCompat widget types. A
 * subclass supplies the three views once through the protected constructor. That constructor
 * passes localFieldCount on to ViewDataBinding unchanged.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBaseBinding extends ViewDataBinding {

    public final AppCompatImageView ivIcon;
    public final LinearLayout llContainer;
    public final AppCompatTextView tvTitle;

    protected ItemHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView ivIcon
            , LinearLayout llContainer
            , AppCompatTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
    }
}
