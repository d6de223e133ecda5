// Stand-in for Mobile Vision's FaceDetector (play-services-vision is served, but its detector is
// a Google Play services module that is not here, so the served one never becomes operational):
// only the members this app calls; it takes the served class's place in the build. Plain: it
// finds one face filling each picture and reads the face's probabilities off the picture's
// colours, the share of red as smiling and the share of green as eyes open.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public final class FaceDetector extends Detector<Face> {
    public static final int ALL_LANDMARKS = 1;
    public static final int ALL_CLASSIFICATIONS = 1;
    public static final int ACCURATE_MODE = 1;

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            return this;
        }

        public Builder setLandmarkType(int landmarkType) {
            return this;
        }

        public Builder setMode(int mode) {
            return this;
        }

        public Builder setClassificationType(int classificationType) {
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }

    @Override
    public SparseArray<Face> detect(Frame frame) {
        SparseArray<Face> faces = new SparseArray<>();
        Bitmap picture = frame.getBitmap();
        // A frame built from image data instead of a bitmap finds no face here, while the
        // library's detector reads both kinds of frame.
        if (picture == null) {
            return faces;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        float red = 0;
        float green = 0;
        for (int pixel : pixels) {
            red += Color.red(pixel) / 255f;
            green += Color.green(pixel) / 255f;
        }
        float eyesOpen = green / pixels.length;
        faces.put(0, new Face(0, new PointF(0, 0), width, height, 0, 0, 0, new Landmark[0], new Contour[0],
                eyesOpen, eyesOpen, red / pixels.length, 1));
        return faces;
    }
}
