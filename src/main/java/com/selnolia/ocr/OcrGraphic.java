/*
 * Draws one detected text block on a camera overlay: a white outlined box plus white text, both
 * mapped from detector coordinates to view coordinates with translateX and translateY. The paints
 * are static and built on the first construction, so every instance shares them. Each draw asks
 * OcrCaptureActivity1 for a text level: 0 prints the whole block at the box's bottom-left, 2
 * prints each element of every line, and any other value prints each line. contains tests whether
 * a tapped point lies strictly inside the translated box.
 */
package com.selnolia.ocr;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.selnolia.activities.OcrCaptureActivity1;
import com.selnolia.opencv.uicamera.GraphicOverlay;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;

import java.util.List;

public class OcrGraphic extends GraphicOverlay.Graphic {
    /**
     * Holds the level read during the last draw; it is set and read only inside draw.
     */
    private int option;

    /**
     * Created lazily by the first constructor and shared by every OcrGraphic, so changing a colour
     * or size here affects all graphics at once.
     */
    private static Paint boxPaint;
    private static Paint textPaint;
    private final TextBlock textBlock;

    OcrGraphic(GraphicOverlay overlay, TextBlock text) {
        super(overlay);
        textBlock = text;
        // The null checks ensure that later constructions reuse the existing paints instead of
        // building new ones.
        if (boxPaint == null) {
            boxPaint = new Paint();
            boxPaint.setColor(Color.WHITE);
            boxPaint.setStyle(Paint.Style.STROKE);
            boxPaint.setStrokeWidth(4.0f);
        }

        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(54.0f);
        }
        postInvalidate();
    }

    public TextBlock getTextBlock() {
        return textBlock;
    }

    @Override
    public boolean contains(float x, float y) {
        TextBlock text = textBlock;
        // Reports false when no block is held, so a graphic without text is never hit.
        if (text == null) return false;
        // getBoundingBox gives integer detector coordinates; copying them into a RectF lets the
        // translated float values be stored in place.
        RectF rect = new RectF(textBlock.getBoundingBox());

        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);

        // The comparisons are strict, so a point on an edge counts as outside. For example, with a
        // translated left of 10 and right of 50, x=10 gives false and x=11 gives true.
        return (rect.left < x && rect.right > x && rect.top < y && rect.bottom > y);
    }

    @Override
    public void draw(Canvas canvas) {
        TextBlock text = textBlock;

        if (text == null) return;

        RectF rect = new RectF(textBlock.getBoundingBox());

        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);

        // The box is drawn before any text, so the text lands on top of the outline.
        canvas.drawRect(rect, boxPaint);

        // The level is read on every draw rather than once in the constructor, so the drawing
        // follows whatever getTextLevel returns at that moment.
        option = new OcrCaptureActivity1().getTextLevel();
        Log.d("OcrGraphic", "Selected tblock option: " + Integer.toString(option));

        if (option != 0) {
            // In Mobile Vision, a TextBlock's components are its lines, and a line's components
            // are its elements, or words.
            List<? extends Text> textComponents = textBlock.getComponents();

            // Level 2 draws every element of each line; any other non-zero level draws whole lines.
            switch (option) {
                default:
                    for (Text currentText : textComponents) {
                        // Each text starts at its translated left edge with its baseline on the
                        // translated bottom edge.
                        float left = translateX(currentText.getBoundingBox().left);
                        float bottom = translateY(currentText.getBoundingBox().bottom);
                        canvas.drawText(currentText.getValue(), left, bottom, textPaint);
                    }
                    break;

                case 2:
                    for (Text currentText : textComponents) {
                        List<? extends Text> textArrayList = currentText.getComponents();

                        for (Text textElement : textArrayList) {
                            float left = translateX(textElement.getBoundingBox().left);
                            float bottom = translateY(textElement.getBoundingBox().bottom);
                            canvas.drawText(textElement.getValue(), left, bottom, textPaint);
                        }
                    }
                    break;
            }
        } else canvas.drawText(textBlock.getValue(), rect.left, rect.bottom, textPaint);
    }
}
