package com.selnolia.recieptScan.imaging;

import org.opencv.core.Mat;

/**
 * Wraps an image with two flags; locked is fixed at construction while enabled has no setter here.
 */
public class MatFrame {
    private final boolean locked; // whether the frame is locked
    private boolean enabled; // flag to mark frames as enabled or disabled
    private Mat mat; // the internal frame data.

    /**
     * Wrap a Mat into a MatFrame.
     *
     * @param mat The image data.
     * @param enabled Whether the frame is enabled.
     * @param locked Whether the frame is locked.
     */
    public MatFrame(Mat mat, boolean enabled, boolean locked) {
        this.mat = mat;
        this.enabled = enabled;
        this.locked = locked;
    }

    /**
     * Returns the wrapped instance itself, so changes made through it affect this frame.
     */
    public Mat getMat() {
        return mat;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }

}
