package com.selnolia.recieptScan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Overlay view that draws a list of shapes, each filled then optionally stroked, scaled to the
 * padded content area.
 */
public class HUDCanvasView extends View {
    private ArrayList<ShapeItem> shapes = new ArrayList<>();
    /**
     * Shapes are drawn in insertion order, so later shapes paint over earlier ones. Returns the
     * stored item.
     */
    public ShapeItem addShape(Shape shape, Paint paintInner, Paint paintStroke) {
        ShapeItem item = new ShapeItem(shape, paintInner, paintStroke);
        shapes.add(item);
        return item;
    }

    /**
     * Does not invalidate; the view keeps showing old shapes until it is next redrawn.
     */
    public void clearShapes() {
        shapes.clear();
    }

    public HUDCanvasView(Context context) {
        super(context);
    }
    public HUDCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public HUDCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // all drawing is relative to the view size. We need to know how large this view is on screen and then resize shapes accordingly.
        int padL = getPaddingLeft();
        int padT = getPaddingTop();
        int padR = getPaddingRight();
        int padB = getPaddingBottom();
        // Content size excludes padding, e.g. 400 wide with 16 padding each side gives 368.
        int w = getWidth() - padL - padR;
        int h = getHeight() - padT - padB;
        canvas.save();
        canvas.translate(padL, padT);
        for(ShapeItem shape : shapes) {
            // Shapes are resized on every draw, so a size set by the caller is overwritten by the
            // view size.
            shape.getShape().resize(w, h);
            shape.draw(canvas);
        }
        canvas.restore();
    }

    public class ShapeItem {
        private final Shape shape;
        private final Paint paintInner;
        private final Paint paintStroke;
        public ShapeItem(Shape shape, Paint paintInner, Paint paintStroke) {
            this.shape = shape;
            this.paintInner = paintInner;
            this.paintStroke = paintStroke;
            // paintStroke is optional; when given it is switched to stroke style here.
            if(paintStroke != null)
                paintStroke.setStyle(Paint.Style.STROKE);
        }

        public Shape getShape() {
            return shape;
        }

        public void draw(Canvas canvas) {
            shape.draw(canvas, paintInner);
            // The fill always draws first; the stroke, when present, outlines on top of it.
            if(paintStroke != null)
                shape.draw(canvas, paintStroke);
        }
    }
}
