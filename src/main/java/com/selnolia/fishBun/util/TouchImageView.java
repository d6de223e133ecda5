package com.selnolia.fishBun.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the image pager pages; the pager uses it as an ImageView only.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * Only the XML-inflation constructor exists, so the view can be inflated from a layout but not
     * built in code from a Context alone.
     */
    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
