/*
 * Receives each batch of Mobile Vision text detections and rebuilds the overlay from it, clearing
 * all graphics and then adding one OcrGraphic per detected TextBlock. release clears the overlay
 * as well, so nothing stays on screen once the detector stops.
 */
package com.selnolia.ocr;

import android.util.SparseArray;

import com.selnolia.opencv.uicamera.GraphicOverlay;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

public class TextDetectionProcessor implements Detector.Processor<TextBlock> {
    private GraphicOverlay<OcrGraphic> overlay;

    public TextDetectionProcessor(GraphicOverlay<OcrGraphic> overlay) {
        this.overlay = overlay;
    }

    @Override
    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        // Clearing first leaves only this batch's blocks on the overlay.
        overlay.clear();
        SparseArray<TextBlock> items = detections.getDetectedItems();

        // The SparseArray is walked by index with valueAt, because its detection keys need not be
        // contiguous.
        for (int i = 0; i < items.size(); i++) {
            TextBlock item = items.valueAt(i);
            OcrGraphic graphic = new OcrGraphic(overlay, item);
            overlay.add(graphic);
        }
    }

    @Override
    public void release() {
        overlay.clear();
    }
}
