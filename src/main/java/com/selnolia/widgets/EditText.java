package com.selnolia.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's EditText, used in layouts and bindings with the plain EditText API.
 */
public class EditText extends AppCompatEditText {
    public EditText(Context context) {
        super(context);
    }

    /**
     * Used when inflated from a layout; attrs carries the XML attributes.
     */
    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets styles and subclasses pass a default style attribute.
     */
    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
