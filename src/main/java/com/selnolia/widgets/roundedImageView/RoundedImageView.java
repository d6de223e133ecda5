package com.selnolia.widgets.roundedImageView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the rounded item rows; the bindings use it only as an ImageView.
 */
public class RoundedImageView extends AppCompatImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    /**
     * Used when inflated from a layout. Without a three-argument constructor, styles come only
     * from attrs and the theme.
     */
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
