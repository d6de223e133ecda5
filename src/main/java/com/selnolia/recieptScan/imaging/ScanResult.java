package com.selnolia.recieptScan.imaging;

/**
 * Plain holder pairing a matrix with its elements; both fields are public and may be null.
 */
public class ScanResult {
    public org.opencv.core.d_2 mat;
    public org.opencv.core.e_2[] elements;

    public ScanResult(org.opencv.core.d_2 mat, org.opencv.core.e_2[] elements) {
        this.mat = mat;
        this.elements = elements;
    }
}
