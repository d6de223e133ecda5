/*
 * Keeps two views, an ImageView and a ViewPager that may be null, in public final fields that a
 * subclass fills once through the protected constructor after ViewDataBinding is set up.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView pagerIcon;
    /**
     * Unlike pagerIcon this field may be null, so read it with a null check.
     */
    @Nullable
    public final androidx.viewpager.widget.ViewPager imagePager;

    protected ImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView pagerIcon, androidx.viewpager.widget.ViewPager imagePager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerIcon = pagerIcon;
        this.imagePager = imagePager;
    }

}
