package com.selnolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;

import javax.imageio.ImageIO;

/**
 * The camera is a device. Under Robolectric the app opens Robolectric's camera; this stand-in
 * (used as {@code @Config(shadows = CameraStandIn.class)}) keeps the camera opened last and hands
 * it a picture file as its next preview frame: the picture fitted into the preview size, as NV21.
 * The app's own frame handling (dm7's scanner view, the OCR CameraSource) takes it from there.
 */
@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {
    /**
     * Static, so it outlives a screen; forget() clears it between tests.
     */
    private static Camera opened;

    @Implementation
    protected static Camera open(int cameraId) {
        // Robolectric's own camera, kept so that later calls can feed it frames.
        opened = ShadowCamera.open(cameraId);
        ShadowCamera.ShadowParameters parameters = org.robolectric.shadow.api.Shadow.extract(opened.getParameters());
        // Starts a fresh list, so exactly these three sizes are offered.
        parameters.initSupportedPreviewSizes();
        parameters.addSupportedPreviewSize(1280, 720);
        parameters.addSupportedPreviewSize(640, 480);
        parameters.addSupportedPreviewSize(320, 240);
        return opened;
    }

    /** True once the camera opened last shows its preview, which the app starts on its own thread. */
    public static boolean previewing() {
        return opened != null && ((CameraStandIn) org.robolectric.shadow.api.Shadow.extract(opened)).isPreviewing();
    }

    /** The size of the preview frames of the camera opened last. */
    public static Camera.Size previewSize() {
        return opened.getParameters().getPreviewSize();
    }

    /** Forgets the camera an earlier screen opened. */
    public static void forget() {
        opened = null;
    }

    /** A back camera, so that the app's camera look-ups find one. */
    public static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** Creates the surfaces of the activity's surface views, as the display does once laid out. */
    public static void showSurfaces(Activity activity) {
        showSurfaces(activity.getWindow().getDecorView());
    }

    private static void showSurfaces(View view) {
        if (view instanceof SurfaceView) {
            SurfaceHolder fake = ((SurfaceView) view).getHolder();
            // A real Surface, since camera code that checks getSurface rejects the fake holder's.
            Surface surface = new Surface(new SurfaceTexture(0));
            // Answers getSurface with the real surface and passes every other call to the fake
            // holder.
            SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                    (proxy, method, args) -> method.getName().equals("getSurface") ? surface : method.invoke(fake, args));
            // Copied first, so a callback that adds or removes callbacks cannot disturb the loop.
            for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, 0, view.getWidth(), view.getHeight());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) showSurfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Hands the picture to the camera opened last as one preview frame. */
    public static void show(File picture) throws IOException {
        Camera.Size size = opened.getParameters().getPreviewSize();
        BufferedImage frame = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        BufferedImage image = ImageIO.read(picture);
        // Fits while keeping aspect: 2000x1000 into 1280x720 gives scale 0.64, so 1280x640,
        // centred 40 px down.
        double scale = Math.min((double) size.width / image.getWidth(), (double) size.height / image.getHeight());
        int w = (int) (image.getWidth() * scale), h = (int) (image.getHeight() * scale);
        Graphics2D g = frame.createGraphics();
        g.setColor(Color.WHITE);
        // White fills the bars the fitted picture leaves.
        g.fillRect(0, 0, size.width, size.height);
        g.drawImage(image, (size.width - w) / 2, (size.height - h) / 2, w, h, null);
        g.dispose();
        // NV21 is a full-size luma plane and a half-size interleaved chroma plane: 640x480 needs
        // 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int rgb = frame.getRGB(x, y);
                // Luma from the BT.601 weights 0.299, 0.587 and 0.114, kept in integers.
                nv21[y * size.width + x] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000);
            }
        }
        // 128 is zero chroma, so the frame is grey and only luma carries the picture.
        java.util.Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
        ((CameraStandIn) org.robolectric.shadow.api.Shadow.extract(opened)).invokePreviewCallback(nv21);
    }
}
