package com.selnolia.recieptScan.imaging;

/**
 * Plain holder pairing a matrix with its elements; both fields are public and may be null.
 */
public class ScanResult {
    public org.opencv.core.Mat mat;
    public org.opencv.core.Point[] elements;

    public ScanResult(org.opencv.core.Mat mat, org.opencv.core.Point[] elements) {
        this.mat = mat;
        this.elements = elements;
    }
}
