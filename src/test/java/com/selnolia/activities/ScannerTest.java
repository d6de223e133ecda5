/*
 * Tests of the barcode scanner, driven by pictures of codes rather than a real camera.
 * CameraStandIn is installed as a Robolectric shadow, and scan builds a screen, waits until its
 * preview runs, then shows it a PNG drawn with ZXing and idles the main looper. The tests check
 * what the scanner starts: a scanned URL asks in a SweetAlertDialog before a browser opens and is
 * kept in the history only for a logged-in user. A product code opens ProductListActivity, and a
 * code with no product falls back to a web search through an activity result. Manual entry, the
 * login-gated history button and a refused camera permission are also covered.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.selnolia.CameraStandIn;
import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.dao.DatabaseManager;
import com.selnolia.dao.models.ScanHistory;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.IntentKeys;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class)
public class ScannerTest {
    @Rule
    public ServerRule server = new ServerRule();
    private Application app;

    @Before
    public void camera() {
        app = RuntimeEnvironment.getApplication();
        // The camera permission is granted up front so the scanner opens the camera without a
        // request; aRefusedCameraIsNotAskedForAgain overrides it. Tests that need a user set the
        // login themselves.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraStandIn.install();
        AppPreferences.getInstance(app).setLoggedIn(false);
    }

    /** A picture of the code, as the camera would see it. */
    static File picture(String text, BarcodeFormat format) throws Exception {
        boolean square = format == BarcodeFormat.QR_CODE;
        // A QR code is asked for square at 300x300; linear formats are asked for wide and short at
        // 400x160.
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, square ? 300 : 400, square ? 300 : 160);
        // the code in the middle of a white card half as large again
        BufferedImage image = new BufferedImage(matrix.getWidth() * 3 / 2, matrix.getHeight() * 3 / 2, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // mx and my shift image coordinates back into matrix coordinates; anything outside
                // the matrix bounds stays white instead of indexing out of range.
                int mx = x - matrix.getWidth() / 4, my = y - matrix.getHeight() / 4;
                boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                image.setRGB(x, y, dark ? 0 : 0xFFFFFF);
            }
        }
        // Each picture goes to its own temporary file, so repeated scans never overwrite one
        // another.
        File file = File.createTempFile("code", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Opens the scanner and shows the camera the picture of the code. */
    static <T extends android.app.Activity> T scan(Class<T> screen, Intent intent, String text, BarcodeFormat format) throws Exception {
        CameraStandIn.forget();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Each round shows the activity's surfaces and advances the main looper by 50 ms,
        // repeating until CameraStandIn reports a running preview; a frame shown earlier would not
        // reach the decoder.
        ServerRule.idleUntil(() -> {
            CameraStandIn.showSurfaces(activity);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return CameraStandIn.previewing();
        });
        // After the frame is shown, the main looper is idled so the work it triggers on the main
        // thread runs before the caller asserts.
        CameraStandIn.show(picture(text, format));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Scans a QR code holding the URL, proves nothing was started before the dialog's confirm,
     * then checks the browser intent is ACTION_VIEW on exactly that URL.
     */
    private SweetAlertDialog scanUrl(String url) throws Exception {
        scan(ScannerActivity.class, null, url, BarcodeFormat.QR_CODE);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // getNextStartedActivity consumes the queue, so null here means no browser was opened
        // before the confirm.
        assertNull("asks before opening the browser", shadowOf(app).getNextStartedActivity());
        Tap.on(dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
        return dialog;
    }

    @Test
    public void scannedUrlAsksFirstThenOpensTheBrowserAndLandsOnceInTheUsersHistory() throws Exception {
        AppPreferences session = AppPreferences.getInstance(app);
        session.setLoggedIn(true);
        session.setUserId("7");
        // Three scans with one repeat: deal, other, deal. The history keeps two rows, other then
        // deal, because the repeat is moved to the newest end rather than added again.
        scanUrl("https://shop.example/deal");
        scanUrl("https://shop.example/other");
        scanUrl("https://shop.example/deal");
        List<ScanHistory> history = new DatabaseManager(app).findScanHistoryByUser("7");
        assertEquals(2, history.size());
        // the repeat moved to the newest end
        assertEquals("https://shop.example/other", history.get(0).getTitle());
        assertEquals("https://shop.example/deal", history.get(1).getRedirectUrl());
    }

    @Test
    public void aUrlScannedLoggedOutIsNotKept() throws Exception {
        scanUrl("https://shop.example/deal");
        // Logged out, the user id read from the session finds no kept entries.
        assertTrue(new DatabaseManager(app).findScanHistoryByUser(AppPreferences.getInstance(app).getUserId()).isEmpty());
    }

    @Test
    public void scannedCodeOpensTheProductListForIt() throws Exception {
        // A UPC-A code starts the product list with the code under IntentKeys.BARCODE; the list is
        // then built from that intent and its first row's title and price checked once the
        // server's rows are laid out.
        scan(ScannerActivity.class, null, "016000275287", BarcodeFormat.UPC_A);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("016000275287", list.getStringExtra(IntentKeys.BARCODE));
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class, list).setup().get();
        android.view.ViewGroup rows = products.findViewById(R.id.rv_products);
        ServerRule.idleUntil(() -> rows.getChildCount() > 0);
        assertEquals("General Mills Cheerios Gluten Free Cereal, 8.9 oz", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("$3.64", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aCodeWithNoProductIsSearchedOnTheWebFromTheNotFoundWords() throws Exception {
        // This code has no product, so the scanner starts the list for a result; the intent is
        // taken from the scanner's own shadow.
        ScannerActivity scanner = scan(ScannerActivity.class, null, "012345678905", BarcodeFormat.UPC_A);
        ShadowActivity.IntentForResult started = shadowOf(scanner).getNextStartedActivityForResult();
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, started.intent).setup().get();
        View notFound = list.findViewById(R.id.tv_product_not_found);
        ServerRule.idleUntil(() -> notFound.getVisibility() == View.VISIBLE);
        // Tapping the not-found text finishes the list; Robolectric does not deliver results
        // between activities, so the list's result code is handed to the scanner by hand.
        Tap.on(notFound);
        assertTrue(list.isFinishing());
        shadowOf(scanner).receiveResult(started.intent, shadowOf(list).getResultCode(), null);
        Intent browser = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // On that result the scanner opens a web search with the scanned code as the query.
        assertEquals("https://www.google.com/search?q=012345678905", browser.getDataString());
    }

    @Test
    public void sayingNoToAUrlKeepsScanningWithoutTheBrowser() throws Exception {
        ScannerActivity scanner = scan(ScannerActivity.class, null, "https://shop.example/deal", BarcodeFormat.QR_CODE);
        // Cancelling the URL dialog must start nothing and leave the scanner open for the next
        // code.
        Tap.on(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!scanner.isFinishing());
    }

    @Test
    public void theHistoryNeedsALogin() throws Exception {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // With the camera never shown a frame, tapping history while logged out starts
        // LoginActivity.
        Tap.on(scanner.findViewById(R.id.rl_history));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCodeTypedInOpensItsProductListAndAnEmptyOneIsRefused() throws Exception {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        Tap.on(scanner.findViewById(R.id.btn_scn));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty code is refused with the alert_scan toast and starts nothing; the same dialog
        // then takes a typed code and starts a screen carrying it under IntentKeys.BARCODE.
        Tap.on(dialog.findViewById(R.id.tv_scan));
        assertEquals(app.getString(R.string.alert_scan), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        ((android.widget.EditText) dialog.findViewById(R.id.edt_barcode)).setText("038000138416");
        Tap.on(dialog.findViewById(R.id.tv_scan));
        assertEquals("038000138416", shadowOf(app).getNextStartedActivity().getStringExtra(IntentKeys.BARCODE));
    }

    /** Once the camera is refused, the scanner does not ask for it again at once. */
    @Test
    public void aRefusedCameraIsNotAskedForAgain() {
        // The denial happens before setup, so building the scanner makes it request the camera
        // permission.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(scanner).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The denial is delivered to the scanner by hand; after idling, the last request is still
        // the same object, so no second request followed.
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(asked, shadowOf(scanner).getLastRequestedPermission());
    }
}
