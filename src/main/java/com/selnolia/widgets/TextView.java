package com.selnolia.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's TextView, used in layouts and bindings with the plain TextView API.
 */
public class TextView extends AppCompatTextView {
    public TextView(Context context) {
        super(context);
    }

    /**
     * Used when inflated from a layout; attrs carries the XML attributes.
     */
    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets styles and subclasses pass a default style attribute.
     */
    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
