/*
 * Holds typed references to the views of one inflated layout: two image views, a frame container,
 * a relative layout and a text label. A subclass pulls these views out of the layout and hands
 * them to the protected constructor. Callers then reach them through the public final fields
 * without any further view lookups.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarBaseBinding extends ViewDataBinding {

    public final ImageView ivFirst;
    public final ImageView ivSecond;
    public final FrameLayout flContainer;
    public final RelativeLayout rlRoot;
    public final AppCompatTextView tvLabel;

    protected AvatarBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivFirst
            , ImageView ivSecond
            , FrameLayout flContainer
            , RelativeLayout rlRoot
            , AppCompatTextView tvLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.flContainer = flContainer;
        this.rlRoot = rlRoot;
        this.tvLabel = tvLabel;
    }
}
