package com.selnolia.recieptScan.imaging;

import org.opencv.core.Mat;

/**
 * Groups an image, its optional mask and an optional scan result so they can be freed together.
 */
public class MatBundle {

    public Mat image;
    public Mat mask;
    public ScanResult result;

    public MatBundle(Mat image) {
        this.image = image;
    }

    /**
     * Returns this so a mask can be attached in the same expression as construction.
     */
    public MatBundle setMask(Mat mask) {
        this.mask = mask;
        return this;
    }

    /**
     * Each part is checked for null first, so a bundle with only an image can still be released.
     */
    public void release() {
        if(mask != null) {
            mask.release();
        }
        if(image != null) {
            image.release();
        }
        if(result != null && result.mat != null) {
            result.mat.release();
        }
    }
}
