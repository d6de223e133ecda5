/*
 * Checks that tapping recognised text blocks on the OCR camera screen fills the new-contact dialog
 * and writes a contact. Setup grants the camera and contacts permissions and installs
 * CameraStandIn as the camera shadow. It then registers two text blocks with TextRecognizer and
 * shows a 640 by 400 PNG so that a frame flows through. tap converts camera-frame coordinates to
 * screen coordinates over the overlay, sends a down and an up event, and lets a second of
 * main-looper time pass.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.selnolia.CameraStandIn;
import com.selnolia.R;
import com.selnolia.Tap;
import com.selnolia.opencv.uicamera.GraphicOverlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class)
public class OcrCaptureTest {
    private Application app;
    private OcrCaptureActivity1 ocr;

    @Before
    public void showTheCard() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        CameraStandIn.install();
        // The name block spans frame x 100 to 900 and y 100 to 300, and the number block y 600 to
        // 700; the taps below aim inside one of these or outside both.
        TextRecognizer.recognised(new TextBlock("Jane Doe\nBuyer", new Rect(100, 100, 900, 300)), new TextBlock("+1 555 0100", new Rect(100, 600, 900, 700)));
        ocr = Robolectric.buildActivity(OcrCaptureActivity1.class).setup().get();
        CameraStandIn.showSurfaces(ocr);
        File card = File.createTempFile("card", ".png");
        ImageIO.write(new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB), "png", card);
        CameraStandIn.show(card);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the overlay over a point of the camera frame. */
    private void tap(int frameX, int frameY) {
        GraphicOverlay<?> overlay = ocr.findViewById(R.id.graphicOverlay);
        int[] at = new int[2];
        overlay.getLocationOnScreen(at);
        Camera.Size frame = CameraStandIn.previewSize();
        // Scales frame coordinates by overlay size over preview size, then adds the overlay's
        // screen offset. For example, with a 1000-wide preview and a 500-wide overlay at screen x
        // 0, frame x 500 lands at x 250.
        float x = at[0] + frameX * overlay.getWidth() / (float) frame.width, y = at[1] + frameY * overlay.getHeight() / (float) frame.height;
        long now = SystemClock.uptimeMillis();
        ocr.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down at the same point. Idling a second
        // afterwards lets delayed work on the main looper run before the next tap.
        ocr.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theTappedNameAndNumberFillANewContact() {
        // Taps the name block, then 20,20, which lies outside both blocks, then the number block.
        // The assertions expect the name to survive the stray tap.
        tap(500, 200);
        tap(20, 20);
        tap(500, 650);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Jane Doe\nBuyer", ((android.widget.TextView) dialog.findViewById(R.id.edt_username)).getText().toString());
        Tap.on(dialog.findViewById(R.id.tv_add));
        assertTrue(ocr.isFinishing());
        List<ShadowContentResolver.InsertStatement> rows = shadowOf(app.getContentResolver()).getInsertStatements();
        // Three inserts are expected. The name is read from the second under data2, and the number
        // from the third under data1.
        assertEquals(3, rows.size());
        assertEquals("Jane Doe\nBuyer", rows.get(1).getContentValues().getAsString("data2"));
        assertEquals("+1 555 0100", rows.get(2).getContentValues().getAsString("data1"));
    }
}
