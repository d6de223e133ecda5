/*
 * Holds two ImageViews and two TextViews that a subclass passes in already located. The
 * constructor forwards the binding component, root view and field count to ViewDataBinding, then
 * stores the views in final fields.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final ImageView ivIcon;
    public final ImageView ivAvatar;
    public final TextView tvTitle;
    public final TextView tvValue;

    protected ImageTextBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView ivIcon,
            ImageView ivAvatar, TextView tvTitle, TextView tvValue) {
        super(bindingComponent, view, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivAvatar = ivAvatar;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

}
