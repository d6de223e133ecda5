package com.google.android.gms.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in for play-services-vision's TextBlock (see TextRecognizer), with only the members this
 * app calls: a recognised text and its box in frame coordinates. Its components are its lines,
 * whose components are their words, each given an equal share of the box.
 */
public class TextBlock implements Text {
    private final String value;
    private final Rect box;
    private final String separator;

    public TextBlock(String value, Rect box) {
        this(value, box, "\n");
    }

    private TextBlock(String value, Rect box, String separator) {
        this.value = value;
        this.box = box;
        this.separator = separator;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Rect getBoundingBox() {
        return box;
    }

    @Override
    public Point[] getCornerPoints() {
        return new Point[]{new Point(box.left, box.top), new Point(box.right, box.top), new Point(box.right, box.bottom), new Point(box.left, box.bottom)};
    }

    @Override
    public List<? extends Text> getComponents() {
        List<TextBlock> parts = new ArrayList<>();
        // A line of one word has no words here, whereas the library gives such a line one Element.
        if (separator.equals(" ") && !value.contains(" ")) return parts;
        String[] texts = value.split(separator);
        for (int i = 0; i < texts.length; i++) {
            Rect part = separator.equals("\n")
                    ? new Rect(box.left, box.top + box.height() * i / texts.length, box.right, box.top + box.height() * (i + 1) / texts.length)
                    : new Rect(box.left + box.width() * i / texts.length, box.top, box.left + box.width() * (i + 1) / texts.length, box.bottom);
            parts.add(new TextBlock(texts[i], part, " "));
        }
        return parts;
    }
}
