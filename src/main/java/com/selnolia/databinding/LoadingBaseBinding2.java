/*
 * Holds references to a loading view: an AVLoadingIndicatorView, an image, and a title and a
 * subtitle text. A subclass supplies them once through the protected constructor, and the public
 * final fields then give direct access without view lookups.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingBaseBinding2 extends ViewDataBinding {

    public final AVLoadingIndicatorView loadingIndicator;
    public final ImageView ivImage;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    protected LoadingBaseBinding2(Object bindingComponent, View root, int localFieldCount
            , AVLoadingIndicatorView loadingIndicator
            , ImageView ivImage
            , TextView tvTitle
            , TextView tvSubtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
}
