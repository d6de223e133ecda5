package com.selnolia.opencv.uicamera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * View drawn over the camera preview of the OCR capture layout; the binding uses it as a view
 * type only.
 */
public class GraphicOverlay<T> extends View {
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
