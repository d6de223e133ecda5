/*
 * Robolectric tests of photo printing started from MainActivity through DrivePhotoPicker. The
 * chooser opens Drive or the gallery; DriveImageSelectDialog lists the server's seven Drive
 * photos; ticked photos go to WallgreenDialog, either in the order picked or after a smile sort.
 * That list then prints through the device's print service or uploads the photos and opens a
 * checkout page in WallGreenActivity. Two shadows replace Play services availability and
 * PrintManager, and openHome resets their static state, clears the session and builds a new home
 * and picker before each test. Helpers lay out lists before tapping rows, poll the fragment
 * manager for dialogs, and match the print list's files to the stub photos by their bytes.
 */
package com.selnolia.drive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.activities.LoginActivity;
import com.selnolia.activities.MainActivity;
import com.selnolia.activities.ViewMultipleImageActivity;
import com.selnolia.activities.WallGreenActivity;
import com.selnolia.activities.WallgreenPriceActivity;
import com.selnolia.adapters.PrintImageAdapter;
import com.selnolia.api2.ApiClient;
import com.selnolia.stub.ReplacementServer;
import com.selnolia.callback.DriveCallback;
import com.selnolia.constants.ProductCodes;
import com.selnolia.dialogs.DriveImageSelectDialog;
import com.selnolia.dialogs.WallgreenDialog;
import com.selnolia.models.UserResponse;
import com.selnolia.network.DriveFetchTask;
import com.selnolia.models.VisionUsageResponse;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigInteger;
import java.time.Duration;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Photo print from the home: Drive photos (the Drive of the replacement server, whose photos are
 * office, beach, rainy, graduation, garden, concert, birthday), smile sort, print or order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhotoPrintTest.ShadowPlayServices.class, PhotoPrintTest.ShadowPrinter.class},
        instrumentedPackages = "com.google.android.gms.common")
public class PhotoPrintTest {
    // Provides the replacement server the app's API calls and Drive fetches reach in these tests.
    @Rule
    public ServerRule server = new ServerRule();
    private MainActivity main;
    private DrivePhotoPicker picker;
    private AppPreferences session;

    /** Google Play services on the device: present unless a test says otherwise. */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServices {
        /**
         * Static so that the shadow instance Robolectric creates reads the value a test sets;
         * openHome sets SUCCESS, and one test sets SERVICE_MISSING.
         */
        static int status;

        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return status;
        }
    }

    /** The device's print service: keeps the names of the jobs sent to it. */
    @Implements(PrintManager.class)
    public static class ShadowPrinter {
        /**
         * Static and shared between tests, so openHome clears it; print adds each job's name in
         * the order sent.
         */
        static final List<String> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobs.add(name);
            // No PrintJob object is made; the tests read only the job names.
            return null;
        }
    }

    @Before
    public void openHome() {
        ShadowPlayServices.status = ConnectionResult.SUCCESS;
        ShadowPrinter.jobs.clear();
        session = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the session drops any login and face counts left by an earlier test; logIn sets
        // them again where a test needs them.
        session.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The picker works for this home activity; the tests call its showPhotoChooser and
        // onActivityResult directly.
        picker = new DrivePhotoPicker(main);
    }

    // ---- the jobs ----

    @Test
    public void driveImagesListAndArePicked() {
        DriveImageSelectDialog select = openDrive(ProductCodes.POSITION_ONE);
        RecyclerView grid = select.getView().findViewById(R.id.rv_photo);
        // Seven photos, in the order listed in the class comment and in photos.all.
        assertEquals(7, grid.getAdapter().getItemCount());
        // Rows 1 and 4 are beach and garden in that order, and the print list keeps this order.
        tick(grid, 1, 4);
        Tap.on(select.getView().findViewById(R.id.ic_ckeck));
        assertArrayEquals(new String[]{"beach", "garden"}, photos(await(WallgreenDialog.class)));
        // Confirming the selection removes the Drive dialog.
        assertFalse(select.isAdded());
    }

    @Test
    public void smileSortOrdersPhotosWithinTheQuota() {
        logIn();
        DriveImageSelectDialog select = openDrive(ProductCodes.POSITION_ONE);
        // Rows 0 to 3 are office, beach, rainy and graduation; the sort returns them as beach,
        // graduation, office, rainy.
        tick(select.getView().findViewById(R.id.rv_photo), 0, 1, 2, 3);
        Tap.on(select.getView().findViewById(R.id.ic_smile));
        assertArrayEquals(new String[]{"beach", "graduation", "office", "rainy"}, photos(await(WallgreenDialog.class)));
        // The month's count was 100 after logIn; sorting four photos uses four of it, 100 - 4 =
        // 96, while the maximum stays 100.
        assertEquals(96, session.getFaceTrackerCount());
        assertEquals(100, session.getMaxFaceTrackerCount());
    }

    @Test
    public void chosenPhotosAreOrderedAndTheCheckoutPageClosesOnTheCallback() throws Exception {
        logIn();
        // With the flag off and a user logged in, the list shows its own order button, whose text
        // is checked below.
        session.setCloudPrinterFlag(false);
        WallgreenDialog print = pick(0, 1, 2);
        View order = button(print);
        assertEquals(main.getString(R.string.print_to_walgreens), ((android.widget.TextView) order).getText().toString());
        Tap.on(order);
        // The upload runs asynchronously; the checkout page starts only after the server answers.
        ServerRule.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        IntentForResult checkout = shadowOf(main).getNextStartedActivityForResult();
        // The checkout page's address arrives under IMAGE_URI, and read fetches it from the server
        // to check that it lists all three photos.
        String url = checkout.intent.getStringExtra(IntentKeys.IMAGE_URI);
        String page = read(url);
        assertTrue(page, page.contains("3 photos, ready for pickup."));

        WallGreenActivity web = Robolectric.buildActivity(WallGreenActivity.class, checkout.intent).setup().get();
        WebView view = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // Handing the page's first link to the WebViewClient, as if the user followed it, finishes
        // the activity with RESULT_OK.
        Matcher place = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(place.find());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, place.group(1));
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // The result reaches the home under the same intent, and once the looper runs, the print
        // list has closed.
        shadowOf(main).receiveResult(checkout.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(print.isAdded());
    }

    @Test
    public void thePrintPathPrintsLocally() {
        WallgreenDialog print = pick(3);
        // With no login the list hides its own button, while each row shows its print button.
        assertEquals(View.GONE, button(print).getVisibility());
        View item = row(print.getView().findViewById(R.id.rv_walgreen), 0).findViewById(R.id.tv_print);
        assertEquals(View.VISIBLE, item.getVisibility());
        Tap.on(item);
        // Row 3 of the ticked rows is the only photo, and the single job's name is the one the
        // print service received.
        assertEquals("[_profile_user.jpg - test print]", ShadowPrinter.jobs.toString());
    }

    @Test
    public void thePricePageOpens() {
        WallgreenPriceActivity price = Robolectric.buildActivity(WallgreenPriceActivity.class).setup().get();
        WebView view = price.findViewById(R.id.webview);
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("Print-Enlargement-Pricing"));
        // Reporting progress 100 through the chrome client hides the progress bar.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, price.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void severalImagesAreSwipedThrough() {
        DriveImageSelectDialog select = openDrive(ProductCodes.POSITION_ONE);
        // Tapping row 2's image opens the viewer with all seven photo URIs, and the pager starts
        // at that row.
        Tap.on(row(select.getView().findViewById(R.id.rv_photo), 2).findViewById(R.id.img_card_store));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(7, intent.getStringArrayListExtra(IntentKeys.IMAGE_URI).size());
        ViewMultipleImageActivity viewer = Robolectric.buildActivity(ViewMultipleImageActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // Pages 2, 3 and 4 are checked, and each pass swipes on to the next page.
        for (int page = 2; page < 5; page++) {
            assertEquals(page, pager.getCurrentItem());
            // the page and its neighbours show their photos, from the Drive's download links
            ServerRule.idleUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // Picasso's hand-over batches
                // loaded holds only when the pager has exactly three children, the page and its
                // two neighbours, and each has a drawable.
                return loaded(pager);
            });
            pager.beginFakeDrag();
            // Dragging left by 0.7 of the width passes the halfway point, so the pager settles on
            // the next page.
            pager.fakeDragBy(-0.7f * pager.getWidth());
            pager.endFakeDrag();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            pager.computeScroll(); // the settling scroll and its end, as frames would run them
            pager.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    // ---- the rules and error paths ----

    @Test
    public void withoutPlayServicesTheInstallPromptShowsAndNothingIsFetched() {
        // Without Play services, tapping Drive leaves a dialog showing, starts nothing and adds no
        // fragment.
        ShadowPlayServices.status = ConnectionResult.SERVICE_MISSING;
        picker.showPhotoChooser(ProductCodes.POSITION_ONE);
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_ll_drive));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void driveRefusesAFetchWithoutAnAccount() {
        Exception[] error = new Exception[1];
        // A credential with no account name; the fetch fails, and its error reaches both onError
        // and a toast starting "Error 401".
        new DriveFetchTask(GoogleAccountCredential.usingOAuth2(main, null), main, new DriveCallback() {
            @Override
            public void onError(Exception e) {
                error[0] = e;
            }

            @Override
            public void onFilesLoaded(List<com.google.api.services.drive.model.File> files, String nextPageToken) {
            }
        }).execute();
        // The fetch runs in the background; the test waits for the callback.
        ServerRule.idleUntil(() -> error[0] != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error 401"));
    }

    @Test
    public void theChosenAccountIsRememberedAndTheSelectionIsCapped() {
        // The first openDrive chooses the account; on the second opening no activity for result
        // starts, so the account was kept.
        openDrive(ProductCodes.POSITION_ONE).dismiss();
        picker.showPhotoChooser(ProductCodes.POSITION_TWO);
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_ll_drive));
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        DriveImageSelectDialog select = await(DriveImageSelectDialog.class);
        // POSITION_TWO allows five photos, so the sixth tick is refused with the cap toast.
        tick(select.getView().findViewById(R.id.rv_photo), 0, 1, 2, 3, 4, 5);
        assertEquals("Can select Max 5 images!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smileSortRefusesMoreThanFiveOrThanTheQuotaAndNeedsLogin() {
        // Without a login, smile sort opens LoginActivity instead of sorting.
        DriveImageSelectDialog select = openDrive(ProductCodes.NONE_CODE);
        tick(select.getView().findViewById(R.id.rv_photo), 0, 1);
        Tap.on(select.getView().findViewById(R.id.ic_smile));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn();
        select = openDrive(ProductCodes.NONE_CODE);
        // Six photos exceed smile sort's limit of five, so the sort is refused with
        // face_limit_5_msg.
        tick(select.getView().findViewById(R.id.rv_photo), 0, 1, 2, 3, 4, 5);
        Tap.on(select.getView().findViewById(R.id.ic_smile));
        assertEquals(main.getString(R.string.face_limit_5_msg), ShadowToast.getTextOfLatestToast());
        // One sort left this month but more photos ticked, so the refusal names the maximum of
        // 100.
        session.setFaceTrackerCount(1);
        tick(select.getView().findViewById(R.id.rv_photo), 2, 3, 4, 5);
        Tap.on(select.getView().findViewById(R.id.ic_smile));
        assertEquals(main.getString(R.string.max_limit_face, "100"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smileSortStopsWhenTheServerFindsTheMonthUsedUp() {
        logIn();
        // The server is told that 99 sorts were used already; ServerRule.await blocks until the
        // callback answers.
        ServerRule.await((retrofit2.Callback<VisionUsageResponse> cb) ->
                new ApiClient(main).updateVisionApiUsage(session.getUserId(), "face_recognizing", 99, cb));
        DriveImageSelectDialog select = openDrive(ProductCodes.POSITION_ONE);
        tick(select.getView().findViewById(R.id.rv_photo), 0, 1);
        Tap.on(select.getView().findViewById(R.id.ic_smile));
        // The server's answer comes asynchronously; after it, the Drive dialog stays and no print
        // list is added.
        ServerRule.idleUntil(() -> "You have used this month's limit.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(select.isAdded());
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void anUploadTheServerRefusesShowsItsMessage() {
        logIn();
        session.setCloudPrinterFlag(false);
        // A user id the server does not know, so the upload is refused with the server's message
        // and no checkout starts.
        session.setUserId("nobody");
        WallgreenDialog print = pick(0);
        Tap.on(button(print));
        ServerRule.idleUntil(() -> "Your session has expired, please log in again.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void removingTheLastPhotoClosesThePrintList() {
        WallgreenDialog print = pick(0, 1);
        RecyclerView list = print.getView().findViewById(R.id.rv_walgreen);
        // Deleting row 0 once leaves one photo; deleting the last one dismisses the print list
        // after the looper runs.
        Tap.on(row(list, 0).findViewById(R.id.iv_delete));
        assertEquals(1, list.getAdapter().getItemCount());
        Tap.on(row(list, 0).findViewById(R.id.iv_delete));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(print.isAdded());
    }

    @Test
    public void galleryPicksImagesFromStorageUpToTheCap() throws Exception {
        picker.showPhotoChooser(ProductCodes.POSITION_ONE);
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_ll_gallery));
        // The gallery opens a chooser whose EXTRA_INTENT is the storage request checked below.
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        Intent storage = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, storage.getAction());
        assertEquals("image/*", storage.getType());
        assertTrue(storage.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent picked = new Intent();
        picked.setClipData(android.content.ClipData.newRawUri("", Uri.parse("content://media/1")));
        for (int i = 2; i <= 6; i++) picked.getClipData().addItem(new android.content.ClipData.Item(Uri.parse("content://media/" + i)));
        // POSITION_ONE allows five, so getImages keeps the first five and shows the limit message.
        assertEquals(5, com.selnolia.imagepicker.ImagePicker.getImages(main, picked).size());
        assertEquals("Can select Max 5 images", ShadowToast.getTextOfLatestToast());
        // With no data there are no images, and the empty message shows.
        assertTrue(com.selnolia.imagepicker.ImagePicker.getImages(main, null).isEmpty());
        assertEquals("Please select Image!", ShadowToast.getTextOfLatestToast());
        // the app's process was ended while the picker was open: the new one keeps what was picked
        java.lang.reflect.Field last = com.selnolia.imagepicker.ImagePicker.class.getDeclaredField("lastConfig");
        last.setAccessible(true);
        // Clearing lastConfig stands in for a new process; getImages then uses a maximum of
        // Integer.MAX_VALUE, so all six are kept.
        last.set(null, null);
        assertEquals(6, com.selnolia.imagepicker.ImagePicker.getImages(main, picked).size());
    }

    /** A download that fails shows its error and hands on no photo. */
    @Test
    public void aFailedDownloadIsShownAndNoPhotoIsHandedOn() {
        DriveImageSelectDialog select = openDrive(ProductCodes.STANDARD_PRODUCT);
        tick(select.getView().findViewById(R.id.rv_photo), 0);
        // the network goes down: the server's address stays, and nothing answers there
        String server = System.getProperty(ApiClient.SERVER_PROPERTY);
        // Stopping the server clears its address property, so the address is set again and
        // requests go to a port where nothing answers.
        ReplacementServer.stop();
        System.setProperty(ApiClient.SERVER_PROPERTY, server);
        Tap.on(select.getView().findViewById(R.id.ic_ckeck));
        ServerRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failed download adds no print list, and the Drive dialog stays open.
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) assertFalse(shown instanceof WallgreenDialog);
        assertTrue(select.isAdded());
    }

    /** A second quick tap on a photo's delete, while the first removal runs, removes nothing more. */
    @Test
    public void aQuickSecondTapOnDeleteRemovesOnlyThatPhoto() {
        WallgreenDialog print = pick(0, 1);
        View delete = row(print.getView().findViewById(R.id.rv_walgreen), 0).findViewById(R.id.iv_delete);
        Tap.on(delete);
        // the second tap lands before the next frame lays the list out again, so not through Tap.on, which lets it run
        assertTrue(delete.isShown());
        // performClick runs at once, before the list is laid out again, so it hits the same delete
        // view as the first tap.
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only row 0 was removed; beach, the second photo, is left.
        assertArrayEquals(new String[]{"beach"}, photos(print));
        assertTrue(print.isAdded());
    }

    // ---- helpers ----

    private void logIn() {
        String md5;
        try {
            // The password is sent as the MD5 digest in hex; %032x pads to 32 digits because
            // BigInteger drops leading zeros.
            md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("demo1234".getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // ServerRule.await blocks until the login callback answers; the body carries the user
        // whose id the session keeps.
        UserResponse user = ServerRule.await((retrofit2.Callback<UserResponse> cb) ->
                new ApiClient(main).userLogin("push", "android", "demo@selnolia.test", md5, "UTC", cb)).body();
        session.setLoggedIn(true);
        session.saveUserInfo(user);
        session.setUserId(user.getData().getUserMasterId());
        // the month's counts, as the home fetches them
        session.setMaxFaceTrackerCount(100);
        session.setFaceTrackerCount(100);
    }

    /** Opens Drive from the photo chooser, choosing the account if asked, and waits for its grid. */
    private DriveImageSelectDialog openDrive(String size) {
        picker.showPhotoChooser(size);
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_ll_drive));
        // Opening Drive for the first time starts an activity for result to choose an account.
        IntentForResult accounts = shadowOf(main).getNextStartedActivityForResult();
        // When the request code is 1018, the test answers the way the account chooser would, with
        // a KEY_ACCOUNT_NAME extra.
        if (accounts != null && accounts.requestCode == 1018) {
            picker.onActivityResult(1018, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "sam@gmail.com"));
        }
        return await(DriveImageSelectDialog.class);
    }

    /** Picks the Drive photos at these places and waits for the print list. */
    private WallgreenDialog pick(int... rows) {
        // STANDARD_PRODUCT is the size every print list in these tests starts from.
        DriveImageSelectDialog select = openDrive(ProductCodes.STANDARD_PRODUCT);
        tick(select.getView().findViewById(R.id.rv_photo), rows);
        Tap.on(select.getView().findViewById(R.id.ic_ckeck));
        return await(WallgreenDialog.class);
    }

    private <T extends Fragment> T await(Class<T> type) {
        // A one-element array, because the lambda cannot assign a local variable.
        Object[] found = new Object[1];
        ServerRule.idleUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only a fragment whose view exists counts, since callers look up views in it at
                // once; if several match, the last one is kept.
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static void tick(RecyclerView grid, int... rows) {
        for (int position : rows) Tap.on(row(grid, position).findViewById(R.id.iv_check));
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 10000 makes the RecyclerView create view
        // holders for the rows tested; without a layout the lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The stub photo names of the images in the print list, in its order. */
    private static String[] photos(WallgreenDialog print) {
        // The adapter's URIs are file paths; each file is compared byte by byte with each stub
        // PNG, and a name stays null if none matches.
        List<Uri> uris = ((PrintImageAdapter) ((RecyclerView) print.getView().findViewById(R.id.rv_walgreen)).getAdapter()).getImageUris();
        String[] names = new String[uris.size()];
        String[] all = {"office", "beach", "rainy", "graduation", "garden", "concert", "birthday"};
        for (int i = 0; i < names.length; i++) {
            try {
                byte[] bytes = Files.readAllBytes(Paths.get(uris.get(i).getPath()));
                for (String name : all) {
                    try (InputStream in = PhotoPrintTest.class.getResourceAsStream("/com/selnolia/stub/data/drive/" + name + ".png")) {
                        if (java.util.Arrays.equals(bytes, in.readAllBytes())) names[i] = name;
                    }
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return names;
    }

    /** The print list's own button (its rows have print buttons of the same id). */
    private static View button(WallgreenDialog print) {
        // Only the dialog's direct children are searched, because the rows' print buttons have the
        // same id.
        ViewGroup root = (ViewGroup) print.getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tv_print) return root.getChildAt(i);
        }
        throw new AssertionError("no print button");
    }

    private static boolean loaded(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((ImageView) pager.getChildAt(i).findViewById(R.id.img_detail_image)).getDrawable() == null) return false;
        }
        return pager.getChildCount() == 3;
    }

    private static String read(String url) throws Exception {
        // Fetches the page over a plain connection from java.net, and the test reads it as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
