/*
 * Starts the camera source only once two things have both happened, in either order: start was
 * called with a source, and the SurfaceView's surface was created. Each event sets its flag and
 * calls startIfReady. startIfReady starts the source, gives the overlay the preview size and
 * clears it, then drops the request so that a recreated surface does not restart the camera by
 * itself.
 */
package com.selnolia.opencv.uicamera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Container of the camera preview in the OCR capture layout. The camera starts once both the
 * caller asked for it and the preview surface exists.
 */
public class CameraSourcePreview extends FrameLayout {
    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // A failure here can only be logged, because the surface callback cannot throw a
                // checked exception.
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    android.util.Log.e("CameraSourcePreview", "Could not start camera source.", e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the flag changes here; a later start waits for a new surface.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.overlay = overlay;
        // Passing null stops the previous source before its reference is dropped, and release then
        // does nothing.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                overlay.setCameraInfo(cameraSource.getPreviewWidth(), cameraSource.getPreviewHeight());
                overlay.clear();
            }
            // Cleared only after a successful start. If cameraSource.start throws, the request
            // stays pending and the next surfaceCreated tries again.
            startRequested = false;
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }
}
