package com.selnolia.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

/**
 * Draws a card number as a Code 128 barcode through ZXing. Empty content gives no bitmap.
 */
public class BarcodeGenerator {

    private String content;

    /** The context is taken as the callers pass it; drawing needs none. */
    public BarcodeGenerator(Context context) {
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns a width x height bitmap, black bars on white, or null when there is nothing to encode
     * or ZXing refuses the text.
     */
    public Bitmap generate(int width, int height) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        BitMatrix matrix;
        try {
            // ZXing may return a matrix wider than the width asked for, so the bitmap below takes
            // its size from the matrix, not from the arguments.
            matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Pixels are stored row by row to match the stride passed to setPixels. For
                // example, with width 300, point (5, 2) lands at 605.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
        return bitmap;
    }
}
