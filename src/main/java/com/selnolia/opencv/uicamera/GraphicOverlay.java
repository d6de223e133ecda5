package com.selnolia.opencv.uicamera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * View drawn over the camera preview of the OCR capture layout. It holds the graphics of the last
 * detections and scales them from preview-frame coordinates to its own size.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * The lock guards the graphic list and the scale inputs, because add and clear may run on
     * another thread than onDraw.
     */
    private final Object lock = new Object();
    private final List<T> graphics = new ArrayList<>();
    private int previewWidth;
    private int previewHeight;
    private float widthScaleFactor = 1.0f;
    private float heightScaleFactor = 1.0f;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One item drawn on the overlay; subclasses map frame coordinates with translateX/translateY.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** Whether a point in the overlay's own coordinates falls inside this graphic. */
        public abstract boolean contains(float x, float y);

        /**
         * With no preview size set yet, the factors are 1 and coordinates pass through unchanged.
         */
        public float translateX(float x) {
            return x * overlay.widthScaleFactor;
        }

        public float translateY(float y) {
            return y * overlay.heightScaleFactor;
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        // postInvalidate may be called from any thread, so clear and add need not run on the UI
        // thread.
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    /**
     * The graphic under a point given in screen coordinates (a touch event's raw x and y), or null.
     */
    public T getGraphicAtLocation(float rawX, float rawY) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        synchronized (lock) {
            // Graphics are checked in insertion order, so the earliest added match wins.
            for (T graphic : graphics) {
                // contains expects view-local coordinates. With the view at screen (0,200), a raw
                // touch at (300,500) is tested as (300,300).
                if (graphic.contains(rawX - location[0], rawY - location[1])) {
                    return graphic;
                }
            }
        }
        return null;
    }

    /** Size of the frames the graphics come from, so they can be scaled to this view. */
    public void setCameraInfo(int previewWidth, int previewHeight) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            updateScale();
        }
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        synchronized (lock) {
            updateScale();
        }
    }

    private void updateScale() {
        // Skipped until both the frame size and the view size are known, keeping the previous
        // factors. A 1080-wide view over 1024-wide frames gives about 1.055.
        if (previewWidth > 0 && previewHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            widthScaleFactor = (float) getWidth() / previewWidth;
            heightScaleFactor = (float) getHeight() / previewHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
