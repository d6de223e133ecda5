/*
 * Opens an android.hardware.Camera, picks the supported preview size and fps range nearest the
 * requested ones, and feeds each preview frame to the detector as an NV21 Frame.
 * CameraSourceBuilder writes its settings straight into the single instance that build returns.
 * start reads them, so a change made later takes effect only after stop and a new start. start,
 * stop and doZoom synchronize on the instance and share the camera field. stop frees the camera,
 * and release also frees the detector.
 */
package com.selnolia.opencv.uicamera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Hands the camera's preview frames to a detector, at the supported preview size nearest the one
 * asked for. Built with CameraSourceBuilder and started by CameraSourcePreview once its surface
 * exists.
 */
public class CameraSource {
    private final Detector<?> detector;
    /**
     * The back camera is used unless the builder asks otherwise; start falls back to camera 0 when
     * no camera faces the requested way.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    /**
     * In frames per second. start multiplies it by 1000 because the camera's fps ranges are given
     * in thousandths of a frame.
     */
    private float requestedFps = 30.0f;
    private String flashMode;
    private Camera camera;
    /**
     * The size the camera actually applied, read back after setParameters and 0 before the first
     * start. Both the frames and the overlay's scaling rely on it.
     */
    private int previewWidth;
    private int previewHeight;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public static class CameraSourceBuilder {
        private final CameraSource cameraSource;

        public CameraSourceBuilder(Context context, Detector<?> detector) {
            cameraSource = new CameraSource(detector);
        }

        public CameraSourceBuilder setFacing(int facing) {
            cameraSource.facing = facing;
            return this;
        }

        public CameraSourceBuilder setRequestedPreviewSize(int width, int height) {
            cameraSource.requestedWidth = width;
            cameraSource.requestedHeight = height;
            return this;
        }

        public CameraSourceBuilder setRequestedFps(float fps) {
            cameraSource.requestedFps = fps;
            return this;
        }

        /** A Camera.Parameters flash mode such as "torch", or null to leave the camera's own. */
        public CameraSourceBuilder setFlashMode(String flashMode) {
            cameraSource.flashMode = flashMode;
            return this;
        }

        public CameraSource build() {
            return cameraSource;
        }
    }

    /**
     * Opens the camera facing the requested way, shows its preview on the holder and passes every
     * preview frame (NV21) to the detector.
     */
    public synchronized void start(SurfaceHolder holder) throws IOException {
        // A second start while the camera is open does nothing, so settings change only after
        // stop.
        if (camera != null) return;
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                break;
            }
        }
        camera = Camera.open(id);
        if (camera == null) throw new IOException("Could not find requested camera.");
        Camera.Parameters parameters = camera.getParameters();
        // The nearest size is the one with the smallest summed width and height distance, and the
        // first size wins a tie. For 1024x768, 1280x720 scores 256+48=304 and 960x720 scores
        // 64+48=112, so 960x720 is chosen.
        Camera.Size best = null;
        for (Camera.Size s : parameters.getSupportedPreviewSizes()) {
            if (best == null || Math.abs(s.width - requestedWidth) + Math.abs(s.height - requestedHeight)
                    < Math.abs(best.width - requestedWidth) + Math.abs(best.height - requestedHeight)) {
                best = s;
            }
        }
        if (best != null) parameters.setPreviewSize(best.width, best.height);
        // At 30 fps this gives 30000. A range of [15000,30000] then scores 15000+0 and
        // [30000,30000] scores 0, so the fixed range wins.
        int fps = (int) (requestedFps * 1000.0f);
        int[] range = null;
        for (int[] r : parameters.getSupportedPreviewFpsRange()) {
            if (range == null || Math.abs(fps - r[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(fps - r[Camera.Parameters.PREVIEW_FPS_MAX_INDEX])
                    < Math.abs(fps - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(fps - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX])) {
                range = r;
            }
        }
        if (range != null) {
            parameters.setPreviewFpsRange(range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        if (flashMode != null) parameters.setFlashMode(flashMode);
        camera.setParameters(parameters);
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        camera.setPreviewDisplay(holder);
        // Each callback wraps the preview buffer and tags it with the stored size, so previewWidth
        // and previewHeight must match the size that was applied.
        camera.setPreviewCallback((data, frameCamera) -> detector.receiveFrame(new Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), previewWidth, previewHeight, ImageFormat.NV21)
                .build()));
        camera.startPreview();
    }

    public synchronized void stop() {
        if (camera != null) {
            // The callback is cleared first so that no frame reaches the detector while the camera
            // is stopping. Setting camera to null afterwards lets a later start open it again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void release() {
        // Unlike stop, this also releases the detector, so only stop leaves the source ready to be
        // started again with the same detector.
        stop();
        detector.release();
    }

    /** Zooms in for a scale above 1 and out below it, by one step of the camera's zoom range. */
    public synchronized void doZoom(float scale) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) return;
        // Moves one step however far the scale is from 1, then clamps the result to 0..getMaxZoom.
        // At zoom 0, a scale of 0.8 gives -1, which is clamped to 0.
        int zoom = parameters.getZoom() + (scale > 1 ? 1 : scale < 1 ? -1 : 0);
        parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), zoom)));
        camera.setParameters(parameters);
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }
}
