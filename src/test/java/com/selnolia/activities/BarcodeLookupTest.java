/*
 * Tests a scanned barcode's two paths against the replacement server that ServerRule starts fresh
 * for each test: for calorie tracking, the scanner finishes with a ConsumptionEntry in its result,
 * and for a receipt, it opens the add-item dialog. Each test first grants the camera permission,
 * calls CameraStandIn.install and logs the seeded user in. Scans go through ScannerTest.scan, and
 * the tests then run the main looper with ServerRule.idleUntil until the scanner finishes or its
 * dialog appears. The receipt path goes on into the photo activity: the test writes a JPEG where
 * the camera intent's output URI points and hands back RESULT_OK. It then follows the returned
 * image URL into the receipt detail. The offline, missing-date and unknown-item cases check the
 * toast shown and that the screen stays open.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.selnolia.CameraStandIn;
import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.api2.ApiClient;
import com.selnolia.dialogs.AddReceiptItemDialog;
import com.selnolia.models.ReceiptResponse;
import com.selnolia.models.UserResponse;
import com.selnolia.models.consumption.ConsumptionEntry;
import com.selnolia.recieptScan.AddNutritionIngridientImageActivity;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

import retrofit2.Response;

/**
 * The Config annotation registers CameraStandIn as a Robolectric shadow for every test in this
 * class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class)
public class BarcodeLookupTest {
    @Rule
    public ServerRule server = new ServerRule();
    private Application app;
    private String userId;

    @Before
    public void logIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The permission is granted before any scanner starts, so the scanner's permission check
        // passes without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraStandIn.install();
        userId = logIn(app);
        // FileProvider keeps the cache folder it found first; each test has its own
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Logs the seeded user in at the server and in the app's session; returns the user's id. */
    static String logIn(Application app) throws Exception {
        // BigInteger(1, …) reads the digest as a positive number, and %032x pads it to 32 hex
        // digits; without the padding, a digest whose first byte is below 0x10 would give only 31
        // digits.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("demo1234".getBytes("UTF-8"))));
        // ServerRule.await idles the main looper until the callback fires and fails the test on a
        // network failure; body() is used without a null check, so a failed login shows up as a
        // NullPointerException here.
        Response<UserResponse> login = ServerRule.await(cb -> new ApiClient(app).userLogin("push", "android", "demo@selnolia.test", md5, "UTC", cb));
        String userId = login.body().getData().getUserMasterId();
        // The logged-in flag, the user id and the token go into AppPreferences, which is where the
        // activities under test read the session from.
        AppPreferences.getInstance(app).setLoggedIn(true);
        AppPreferences.getInstance(app).setUserId(userId);
        AppPreferences.getInstance(app).setToken(login.body().getData().getToken());
        return userId;
    }

    /**
     * Opens the scanner as the calorie tracker does, with FROM_CALORY_TRACK_ACTIVITY as the
     * source, waits until it finishes and requires RESULT_OK; the entry is read from the result
     * intent's PRODUCT_DATA_MODEL extra.
     */
    private ConsumptionEntry trackCalories(String code, BarcodeFormat format) throws Exception {
        Intent intent = new Intent(app, ScanBarcodeDigimarcActivity.class).putExtra(IntentKeys.FROM, IntentKeys.FROM_CALORY_TRACK_ACTIVITY);
        Activity scanner = ScannerTest.scan(ScanBarcodeDigimarcActivity.class, intent, code, format);
        ServerRule.idleUntil(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        return (ConsumptionEntry) shadowOf(scanner).getResultIntent().getSerializableExtra("PRODUCT_DATA_MODEL");
    }

    @Test
    public void forCalorieTrackingTheStoreItemComesBackWithItsUsdaNutrients() throws Exception {
        // The expected values come from the server's seeded product; calories and protein arrive
        // as strings, with a ".0" kept on whole numbers.
        ConsumptionEntry found = trackCalories("016000275287", BarcodeFormat.UPC_A);
        assertEquals("General Mills Cheerios Gluten Free Cereal, 8.9 oz", found.getTitle());
        assertEquals("359.0", found.getCalories());
        assertEquals("12.82", found.getProtein());
    }

    @Test
    public void forCalorieTrackingAnUnknownStoreItemFallsThroughToSpoonacular() throws Exception {
        ConsumptionEntry found = trackCalories("030000311905", BarcodeFormat.UPC_A);
        // the first comparable product: the cheaper cereal
        assertEquals("Cheerios Toasted Whole Grain Oat Cereal", found.getTitle());
        assertEquals("140.0", found.getCalories());
    }

    @Test
    public void forCalorieTrackingAnOpenFoodFactsProductComesBackWithItsNutriments() throws Exception {
        ConsumptionEntry found = trackCalories("3017620422003", BarcodeFormat.EAN_13);
        assertEquals("Nutella", found.getTitle());
        assertEquals("539.0", found.getCalories());
        assertEquals("6.3", found.getProtein());
    }

    @Test
    public void forCalorieTrackingACodeFoundNowhereComesBackEmpty() throws Exception {
        // A code that no source knows still ends in RESULT_OK with an entry, not a null one; only
        // its title is null.
        assertNull(trackCalories("4006381333931", BarcodeFormat.EAN_13).getTitle());
    }

    /**
     * The one-element array hands the scanner activity back to the caller while the method returns
     * the dialog. The lambda below can read the array because the array variable is effectively
     * final, even though its element is set.
     */
    private AddReceiptItemDialog scanForReceipt(ScanBarcodeDigimarcActivity[] scanner, String cardId, String code) throws Exception {
        Intent intent = new Intent(app, ScanBarcodeDigimarcActivity.class).putExtra(IntentKeys.FROM, IntentKeys.FROM_ADD_RECEIPT_ITEM).putExtra(IntentKeys.CARD_ID, cardId);
        scanner[0] = ScannerTest.scan(ScanBarcodeDigimarcActivity.class, intent, code, BarcodeFormat.EAN_13);
        // The dialog appears once the lookup has answered, so the test waits for the fragment
        // tagged "dialog" rather than for the scanner to finish.
        ServerRule.idleUntil(() -> scanner[0].getSupportFragmentManager().findFragmentByTag("dialog") != null);
        return (AddReceiptItemDialog) scanner[0].getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private String text(AddReceiptItemDialog dialog, int id) {
        // The fields belong to the dialog fragment's own view, not to the scanner activity's
        // layout.
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void forAReceiptTheOpenFoodFactsProductIsAddedWithItsLabelPhoto() throws Exception {
        // Creates a receipt card at the server for the logged-in user; its id goes into the scan
        // intent so that the item is added to that card.
        String cardId = ServerRule.<com.selnolia.models.UserCardResponse>await(cb -> new ApiClient(app).addUserCard(userId, "receipt", null, "Target", null, null,
                null, null, "2026-03-01", null, "12.50", null, null, null, null, null, cb)).body().getUserCard().getUserCardId();
        ScanBarcodeDigimarcActivity[] scanner = new ScanBarcodeDigimarcActivity[1];
        AddReceiptItemDialog dialog = scanForReceipt(scanner, cardId, "3017620422003");
        assertEquals("Nutella", text(dialog, R.id.edt_product_name));
        assertEquals("Ferrero", text(dialog, R.id.edt_brand));

        // Sets the expiry date the way the date picker would report it, with a 0-based month, so 0
        // means January. Without a date, tv_add only shows the enter_expiry_date toast, as
        // anItemNeedsItsExpiryDate… shows.
        dialog.onDateSet(null, 2027, 0, 15);
        Tap.on(dialog.getView().findViewById(R.id.tv_add));
        ShadowActivity shadowScanner = shadowOf(scanner[0]);
        // Adding the item answers asynchronously, so the test idles until the scanner has started
        // an activity for result.
        ServerRule.idleUntil(() -> shadowScanner.peekNextStartedActivityForResult() != null);
        Intent photos = shadowScanner.getNextStartedActivityForResult().intent;
        assertEquals(AddNutritionIngridientImageActivity.class.getName(), photos.getComponent().getClassName());

        // the camera app takes the ingredients photo; the nutrition facts are skipped
        AddNutritionIngridientImageActivity photo = Robolectric.buildActivity(AddNutritionIngridientImageActivity.class, photos).setup().get();
        // The scan button starts an ACTION_IMAGE_CAPTURE intent for result, with an EXTRA_OUTPUT
        // URI from the app's file provider.
        Tap.on(photo.findViewById(R.id.scanDocButton));
        Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.selnolia.fileprovider", output.getAuthority());
        // The test writes the photo itself: a black 64×48 JPEG in the cache directory, named by
        // the URI's last path segment. It must exist before receiveResult, because the activity
        // reads the file when the RESULT_OK arrives.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(app.getCacheDir(), output.getLastPathSegment()));
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, null);
        TextView hint = photo.findViewById(R.id.tv_title);
        // The title switching to capture_nutrients_image is the sign that the ingredients step has
        // ended and the next photo is being asked for.
        ServerRule.idleUntil(() -> hint.getText().toString().equals(app.getString(R.string.capture_nutrients_image)));
        Tap.on(photo.findViewById(R.id.tv_skip));
        assertTrue(photo.isFinishing());
        Intent urls = shadowOf(photo).getResultIntent();
        // The ingredients URL starts with the server's base URL, so the image was stored at the
        // replacement server.
        assertTrue(urls.getStringExtra(IntentKeys.INGREDIENT_URL).startsWith(server.baseUrl));

        // Hands the photo activity's result back to the scanner, as Android would, with the same
        // intent the scanner started.
        shadowScanner.receiveResult(photos, Activity.RESULT_OK, urls);
        assertTrue(scanner[0].isFinishing());
        ReceiptResponse.ReceiptDetail item = ((ReceiptResponse) shadowScanner.getResultIntent().getSerializableExtra(IntentKeys.RECEIPT_DETAIL)).getReceiptDetails().get(0);
        assertEquals(urls.getStringExtra(IntentKeys.INGREDIENT_URL), item.getIngredientsImage());
    }

    @Test
    public void forAReceiptACodeFoundNowhereOpensABlankForm() throws Exception {
        // The card id "1" is not created first; for an unknown code, the dialog still opens, with
        // an empty name field.
        AddReceiptItemDialog dialog = scanForReceipt(new ScanBarcodeDigimarcActivity[1], "1", "4006381333931");
        assertEquals("", text(dialog, R.id.edt_product_name));
    }

    @Test
    public void anItemNeedsItsExpiryDateAndTheLookupNeedsTheNetwork() throws Exception {
        ScanBarcodeDigimarcActivity[] scanner = new ScanBarcodeDigimarcActivity[1];
        AddReceiptItemDialog dialog = scanForReceipt(scanner, "1", "3017620422003");
        // No expiry date has been set, so tapping add shows a toast and starts nothing.
        Tap.on(dialog.getView().findViewById(R.id.tv_add));
        assertEquals(app.getString(R.string.enter_expiry_date), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner[0]).peekNextStartedActivityForResult());

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the Wi-Fi and mobile entries and the active network leaves the app's
        // connectivity check with no connection.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setActiveNetworkInfo(null);
        Intent intent = new Intent(app, ScanBarcodeDigimarcActivity.class).putExtra(IntentKeys.FROM, IntentKeys.FROM_CALORY_TRACK_ACTIVITY);
        Activity offline = ScannerTest.scan(ScanBarcodeDigimarcActivity.class, intent, "016000275287", BarcodeFormat.UPC_A);
        assertEquals(app.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        // Offline, the scanner shows the internet_not_connected toast and stays open instead of
        // finishing with a result.
        assertTrue(!offline.isFinishing());
    }

    @Test
    public void aPhotoForAnUnknownItemIsRefused() throws Exception {
        // The receipt item id "999" is unknown to the server, so the upload is answered with "Item
        // not found." and the activity does not finish.
        AddNutritionIngridientImageActivity photo = Robolectric.buildActivity(AddNutritionIngridientImageActivity.class,
                new Intent(app, AddNutritionIngridientImageActivity.class).putExtra(IntentKeys.RECEIPT_ITEM_ID, "999")).setup().get();
        Tap.on(photo.findViewById(R.id.scanDocButton));
        Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(app.getCacheDir(), output.getLastPathSegment()));
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, null);
        ServerRule.idleUntil(() -> "Item not found.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!photo.isFinishing());
    }
}
