/*
 * Abstract holder for an image slider's views: a ViewPager, its CirclePageIndicator, an ImageView
 * and a title TextView. The one constructor stores each in a public final field and passes
 * localFieldCount on to ViewDataBinding.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public abstract class ImageSliderBinding extends ViewDataBinding {

    public final CirclePageIndicator indicator;
    public final ImageView image;
    public final ViewPager pager;
    public final com.selnolia.widgets.TextView title;
    protected ImageSliderBinding(Object bindingComponent, View view, int localFieldCount, CirclePageIndicator indicator, ImageView image, ViewPager pager, com.selnolia.widgets.TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.indicator = indicator;
        this.image = image;
        this.pager = pager;
        this.title = title;
    }
}
