/*
 * Abstract binding for an item made of a FrameLayout, a RoundedImageView and a caption text view.
 * The constructor passes the binding component, root and local field count to ViewDataBinding and
 * keeps the three views in public final fields.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;
import com.selnolia.widgets.roundedImageView.RoundedImageView;

public abstract class RoundedItemBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public final RoundedImageView roundedImage;

    public final TextView captionText;

    protected RoundedItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout frameLayout, RoundedImageView roundedImage,
        TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.roundedImage = roundedImage;
        this.captionText = captionText;
    }
}
