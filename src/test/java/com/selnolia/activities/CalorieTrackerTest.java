/*
 * Tests the calorie tracker and the expense report against the replacement server, which
 * ServerRule starts fresh for each test. Before each test, the seeded user logs in through
 * ApiClient, the session is saved and the app reinitialized; after each test, the preferences are
 * cleared. The tests put data in through the API (track, receipt), open the screen with
 * openTracker or openDay, drive it with Tap.on and check on-screen texts through text and rows,
 * and also check the server's stored day through day. An activity the tracker starts for result is
 * built by hand from the recorded intent, and its result is passed back with receiveResult.
 * settle() waits for requests by idling until no ProgressDialog shows.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.zxing.BarcodeFormat;
import com.selnolia.CameraStandIn;
import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.SkipLineApp;
import com.selnolia.Tap;
import com.selnolia.api2.ApiClient;
import com.selnolia.models.CalorieTrackingResponse2;
import com.selnolia.models.UserResponse;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.IntentKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPorterDuffColorFilter;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class)
public class CalorieTrackerTest {
    @Rule
    public ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private String userId;
    private final Calendar now = Calendar.getInstance();
    /**
     * Month and day have no zero padding, so the seventh day of March gives YEAR-3-7; this is the
     * date string passed to and compared with the server and the list's START_DATE extra.
     */
    private final String today = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
    /**
     * Tests that need fixed months use the previous year, so their dates lie wholly in the past
     * and never meet today's entries.
     */
    private final int lastYear = now.get(Calendar.YEAR) - 1;

    @Before
    public void logIn() {
        AppPreferences session = AppPreferences.getInstance(app);
        // AppUtils.md5 hashes the password before it is sent; the login screen's request is made
        // directly here.
        Response<UserResponse> login = ServerRule.await(cb -> new ApiClient(app)
                .userLogin("push", "android", "demo@selnolia.test", AppUtils.md5("demo1234"), "UTC", cb));
        session.setLoggedIn(true);
        // saveUserInfo stores the login response in the session, alongside the user id the calls
        // below use.
        session.saveUserInfo(login.body());
        userId = login.body().getData().getUserMasterId();
        session.setUserId(userId);
        SkipLineApp.reinitialize(); // as the login screen does: the client sends the new user's token
    }

    @After
    public void logOut() {
        AppPreferences.getInstance(app).clear(); // the preferences outlive the test; the next one starts logged out
    }

    @Test
    public void foodAddedByHandShowsInTheDayWithItsCaloriesAndNutrients() {
        CaloryTrackActivity tracker = openDay();
        // openDay lands on today, so the strip's chosen day is today's day of the month, and with
        // nothing tracked, the consumed total reads "0".
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), chosenDay(tracker, R.id.dateTimelineFood));
        assertEquals("0", text(tracker, R.id.tvConsumedCalory));

        AddProductActivity form = openAddForm(tracker);
        type(form, R.id.edt_title, "Oatmeal");
        type(form, R.id.edt_cal, "320");
        type(form, R.id.edtCarbs, "54");
        type(form, R.id.edtCategory, "Breakfast");
        // saveForm pops the intent that openAddForm only peeked, and passes the form's result back
        // with it.
        saveForm(tracker, form);

        assertEquals("320", text(tracker, R.id.tvConsumedCalory));
        List<String> day = rows(tracker, R.id.listRecyclerView);
        // rows binds every row, so all three texts are found even if a row is off the screen.
        assertTrue(day.toString(), day.contains("Oatmeal") && day.contains("320 cal") && day.contains("Breakfast"));
        List<String> nutrients = rows(tracker, R.id.productRecyclerView);
        assertTrue(nutrients.toString(), nutrients.contains("Carbohydrates") && nutrients.contains("54 g"));
    }

    @Test
    public void foodScannedFromABarcodeIsAddedWithTheNutrientsFound() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Grants the camera permission and calls CameraStandIn.install before the scanner is
        // built, since the scanner opens its camera on start.
        CameraStandIn.install();
        CaloryTrackActivity tracker = openDay();
        AddProductActivity form = openAddForm(tracker);
        Tap.on(form.findViewById(R.id.ivScan));
        // The scan icon starts the scanner for result; the test builds that activity from the same
        // intent.
        Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity scanner = Robolectric.buildActivity(ScanBarcodeDigimarcActivity.class, scan).setup().get();
        // ScannerTest.picture makes an image file of the given code, which CameraStandIn.show then
        // feeds to the scanner.
        java.io.File code = ScannerTest.picture("016000275287", BarcodeFormat.UPC_A);
        ServerRule.idleUntil(() -> { // the scanner opens the camera and its preview on its own thread: frames until the look-up starts
            try {
                CameraStandIn.showSurfaces(scanner);
                CameraStandIn.show(code);
            } catch (NullPointerException notOpenYet) {
                return false;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // lets the preview lay out
            // Either outcome ends the wait: a progress dialog means the lookup has started, and
            // finishing means it is already done.
            return scanner.isFinishing() || ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
        });
        // The lookup runs at the server, so the test waits again until the scanner finishes with
        // its result.
        ServerRule.idleUntil(scanner::isFinishing);
        // Passes the scanner's result code and intent to the form, as Android would deliver them
        // to the form that started it.
        shadowOf(form).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("General Mills Cheerios Gluten Free Cereal, 8.9 oz", text(form, R.id.edt_title));
        // The form shows "359" where the scanner's entry has "359.0", so the form drops the ".0".
        assertEquals("359", text(form, R.id.edt_cal));
        assertEquals("12.82", text(form, R.id.edtProteins));
        type(form, R.id.edtCategory, "Breakfast");
        saveForm(tracker, form);

        assertEquals("359", text(tracker, R.id.tvConsumedCalory));
        assertTrue(rows(tracker, R.id.productRecyclerView).contains("12.82 g"));
        CalorieTrackingResponse2.CalorieTrackingProduct saved = day(today).get(0);
        // The saved entry keeps the info source that the scanner's lookup reported, and the server
        // returns it on reading the day back.
        assertEquals("Walmart", saved.getInfomationSource());
    }

    @Test
    public void foodEditedFromTheDayListChangesTheDaysCalories() {
        // Nutrient amounts are sent with units, as "95cal" and "4g"; the form then shows the fiber
        // as a bare "4".
        track(today, "Apple", "95", "[{\"title\":\"Calories\",\"amount\":\"95cal\"},{\"title\":\"Fiber\",\"amount\":\"4g\"}]");
        CaloryTrackActivity tracker = openDay();
        assertEquals("95", text(tracker, R.id.tvConsumedCalory));

        Tap.on(rowMenu(tracker, 0).findViewById(R.id.tvEdit));
        // peek leaves the intent recorded, so saveForm can still take it with
        // getNextStartedActivityForResult.
        Intent edit = shadowOf(tracker).peekNextStartedActivityForResult().intent;
        AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class, edit).setup().get();
        assertEquals("Apple", text(form, R.id.edt_title));
        assertEquals("95", text(form, R.id.edt_cal));
        assertEquals("4", text(form, R.id.edtFiber));
        type(form, R.id.edt_cal, "190");
        type(form, R.id.edtFiber, "8");
        saveForm(tracker, form);

        assertEquals("190", text(tracker, R.id.tvConsumedCalory));
        List<String> nutrients = rows(tracker, R.id.productRecyclerView);
        assertTrue(nutrients.toString(), nutrients.contains("Fiber") && nutrients.contains("8 g"));
        // The edit replaces the entry at the server instead of adding a second one.
        assertEquals(1, day(today).size());
    }

    @Test
    public void foodDeletedFromTheDayListLeavesTheDayEmpty() {
        track(today, "Apple", "95", "");
        CaloryTrackActivity tracker = openDay();
        Tap.on(rowMenu(tracker, 0).findViewById(R.id.tvDelete));
        // Deleting asks for confirmation in a SweetAlert dialog; only its confirm button sends the
        // delete.
        Tap.on(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        settle();

        assertEquals("0", text(tracker, R.id.tvConsumedCalory));
        // With no entries left, the list's parent container is hidden, not only emptied.
        assertEquals(View.GONE, ((View) tracker.findViewById(R.id.listRecyclerView).getParent()).getVisibility());
        assertTrue(day(today).isEmpty());
    }

    @Test
    public void weightAndBurnedCaloriesAreRecordedForTheDay() {
        CaloryTrackActivity tracker = openDay();
        // Option 1 of the add menu is weight, and option 0 is burned calories.
        enterValue(tracker, 1, "72");
        assertEquals("72", text(tracker, R.id.tvMen));
        enterValue(tracker, 0, "450");
        assertEquals("450", text(tracker, R.id.tvBurnedCalory));
        enterValue(tracker, 0, "300"); // the day's value, not one more entry

        // A new tracker loads the day from the server, so it shows the stored values: 300 replaced
        // 450.
        CaloryTrackActivity again = openDay();
        assertEquals("72", text(again, R.id.tvMen));
        assertEquals("300", text(again, R.id.tvBurnedCalory));
    }

    @Test
    public void monthAndYearViewsShowTheAveragesOfTheStoredDays() {
        track(lastYear + "-1-10", "Pasta", "2600", "[{\"title\":\"Protein\",\"amount\":\"30g\"}]");
        track(lastYear + "-1-11", "Salad", "1800", "[{\"title\":\"Protein\",\"amount\":\"10g\"}]");
        track(lastYear + "-2-3", "Soup", "1200", "");
        CaloryTrackActivity tracker = openTracker();
        // previousButton2 moves the health view back one year, to the year of the seeded days.
        Tap.on(tracker.findViewById(R.id.previousButton2));
        settle();
        assertEquals(String.valueOf(lastYear), text(tracker, R.id.tvCurrentYearLabel2));
        // three days tracked: (2600 + 1800 + 1200) / 3 calories and (30 + 10) / 3 g protein a day
        assertEquals("1867", text(tracker, R.id.tvConsumedCalory));
        assertTrue(rows(tracker, R.id.productRecyclerView).contains("13.33 g"));
        // January's 2200 a day is over the 2000 goal, February's 1200 is not
        assertEquals(color(R.color.redColor), monthColor(tracker, 0));
        assertEquals(color(R.color.greenColor), monthColor(tracker, 1));
        // March has no tracked days, so its line keeps the nextMonthDayColor color.
        assertEquals(color(R.color.nextMonthDayColor), monthColor(tracker, 2));

        // tvMonth switches to the month view, which opens on the current month and is paged back
        // from there.
        Tap.on(tracker.findViewById(R.id.tvMonth));
        settle();
        pageBack(tracker, R.id.lnrMonthHealthCal, lastYear, 0);
        // January averages only its tracked days: (2600 + 1800) / 2 = 2200.
        assertEquals("2200", text(tracker, R.id.tvConsumedCalory));
        List<String> days = texts(tracker.findViewById(R.id.lnrMonthHealthCal));
        // A day cell shows its day number and, below it, the day's calories with one decimal; the
        // 12th has nothing tracked and shows only "12".
        assertTrue(days.toString(), days.contains("10\n2600.0") && days.contains("11\n1800.0") && days.contains("12"));
    }

    @Test
    public void expenseReportSplitsReceiptsByCategoryOverAYearAMonthAndADay() {
        // Four receipts totalling 200 in the previous year, three of them in the first quarter and
        // two in March.
        receipt(lastYear + "-01-05", "60", "food");
        receipt(lastYear + "-03-03", "50", "food");
        receipt(lastYear + "-03-20", "40", "entertainment");
        receipt(lastYear + "-07-04", "50", "others");
        CaloryTrackActivity tracker = openTracker();
        Tap.on(tracker.findViewById(R.id.tvType));
        Tap.on(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvExpense));
        settle();
        // previousButton moves the expense view back one year, where all four receipts fall.
        Tap.on(tracker.findViewById(R.id.previousButton));
        settle();
        assertEquals("200", text(tracker, R.id.tvSpendBudget));
        assertEquals("600000", text(tracker, R.id.tvUserBudget)); // the 50000 monthly limit, for a year
        // Each row shows its percentage and then its category: entertainment 40 / 200 = 20.00%,
        // food (60 + 50) / 200 = 55.00% and others 50 / 200 = 25.00%.
        assertEquals(List.of("20.00%", "Entertainment", "55.00%", "Food", "25.00%", "Others"), rows(tracker, R.id.receiptMonthRecyclerview));

        Tap.on(tracker.findViewById(R.id.tvMonth));
        settle();
        // Month index 2 is March, whose total is 50 + 40 = 90, split 40 / 90 = 44.44% and 50 / 90
        // = 55.56%.
        pageBack(tracker, R.id.lnrMonthExpenCal, lastYear, 2);
        assertEquals("90", text(tracker, R.id.tvSpendBudget));
        assertEquals("50000", text(tracker, R.id.tvUserBudget));
        assertEquals(List.of("44.44%", "Entertainment", "55.56%", "Food"), rows(tracker, R.id.receiptMonthRecyclerview));

        // The cell for the 3rd shows that day's 50.0; tapping it switches the report to that
        // single day.
        Tap.on(dayCell(tracker, R.id.lnrMonthExpenCal, "3\n50.0"));
        settle();
        assertEquals("50", text(tracker, R.id.tvSpendBudget));
        // 50000 / 31 = 1612.9, which is shown rounded as "1613".
        assertEquals("1613", text(tracker, R.id.tvUserBudget)); // a 31-day month's share a day
        assertEquals(List.of("100.00%", "Food"), rows(tracker, R.id.receiptDayRecyclerview));
    }

    @Test
    public void theDaysProductListOpensFromTheTrackerAddsAndDeletesEntries() {
        track(today, "Apple", "95", "");
        CaloryTrackActivity tracker = openDay();
        Tap.on(tracker.findViewById(R.id.tvList));
        ShadowActivity.IntentForResult started = shadowOf(tracker).getNextStartedActivityForResult();
        // The tracker starts the product list for result with request code 1027, and the test
        // hands the result back later with the same intent.
        assertEquals(1027, started.requestCode);
        Intent open = started.intent;
        assertEquals(today, open.getStringExtra(IntentKeys.START_DATE));
        TrackCaloriesProductListActivity list = Robolectric.buildActivity(TrackCaloriesProductListActivity.class, open).setup().get();
        assertEquals(List.of("Apple", "Calories: 95", "Delete"), rows(list, R.id.rv_fav));

        // the add button's date picker (wdullaer 3.6.4) is built on the old support RecyclerView, which this build
        // lacks; the date comes back as the picker hands it over
        list.onDateSet(null, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // onDateSet opens the add dialog, which is now the latest dialog shown.
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.edt_title)).setText("Yogurt");
        ((TextView) add.findViewById(R.id.edt_cal)).setText("150");
        Tap.on(add.findViewById(R.id.tv_add));
        settle();
        // The new entry is added at the end, after the existing Apple row.
        assertEquals(List.of("Apple", "Calories: 95", "Delete", "Yogurt", "Calories: 150", "Delete"), rows(list, R.id.rv_fav));
        assertEquals(2, day(today).size());

        Tap.on(row(list, R.id.rv_fav, 0).findViewById(R.id.iv_delete));
        settle();
        assertEquals(List.of("Yogurt", "Calories: 150", "Delete"), rows(list, R.id.rv_fav));
        assertEquals("Yogurt", day(today).get(0).getProductTitle());
        // After a change, the list sets RESULT_OK, which the tracker passes on to its own caller
        // below.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // the change goes on to the tracker's caller
        shadowOf(tracker).receiveResult(open, shadowOf(list).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(tracker).getResultCode());
    }

    @Test
    public void caloriesLeftEmptyOrOverTheLimitAreRefused() {
        CaloryTrackActivity tracker = openDay();
        AddProductActivity form = openAddForm(tracker);
        type(form, R.id.edt_title, "Cake");
        type(form, R.id.edtCategory, "Snacks");
        // Title and category are filled in but calories are not, so the first tap is refused with
        // the enter-calories toast.
        Tap.on(form.findViewById(R.id.tv_add));
        assertEquals("Please enter Calories", ShadowToast.getTextOfLatestToast());
        // 5001 calories is refused with the calories_limitation toast, and the form stays open.
        type(form, R.id.edt_cal, "5001");
        Tap.on(form.findViewById(R.id.tv_add));
        assertEquals(app.getString(R.string.calories_limitation), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        Tap.on(tracker.findViewById(R.id.icSetting));
        // Option 0 of the settings menu opens the burned-calories dialog.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Dialog burned = ShadowDialog.getLatestDialog();
        Tap.on(burned.findViewById(R.id.tvAdd));
        assertEquals(app.getString(R.string.please_enter_daily_burned_calories), ShadowToast.getTextOfLatestToast());
        ((TextView) burned.findViewById(R.id.tvCalory)).setText("6000");
        Tap.on(burned.findViewById(R.id.tvAdd));
        assertEquals(app.getString(R.string.calories_limitation), ShadowToast.getTextOfLatestToast());
        assertTrue(burned.isShowing());
        // Nothing refused here reaches the server, so today's day is still empty.
        assertTrue(day(today).isEmpty());
    }

    @Test
    public void anExpiredSessionAsksToLogInAgain() {
        AppPreferences.getInstance(app).setUserId("999"); // a user the server does not know
        CaloryTrackActivity tracker = openTracker();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.auth_fail_msg), dialog.getContentText());
        // Confirming the auth-failure dialog starts the login screen and clears the stored user id
        // to "".
        Tap.on(dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertEquals(LoginActivity.class.getName(), shadowOf(tracker).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppPreferences.getInstance(app).getUserId());
    }

    @Test
    public void withoutAConnectionNothingIsSentAndTheScreenSaysSo() {
        CaloryTrackActivity tracker = openDay();
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // With no Wi-Fi, no mobile network and no active network, the app's connectivity check
        // reports no connection.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setActiveNetworkInfo(null);
        Tap.on(tracker.findViewById(R.id.icSetting));
        // Option 1 opens the weight dialog; with no connection, the value is not sent and the
        // dialog stays open.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Dialog weight = ShadowDialog.getLatestDialog();
        ((TextView) weight.findViewById(R.id.tvCalory)).setText("70");
        Tap.on(weight.findViewById(R.id.tvAdd));
        assertEquals(app.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        assertTrue(weight.isShowing());
        // The weight shown stays at "0", because nothing was saved.
        assertEquals("0", text(tracker, R.id.tvMen));
    }

    @Test
    public void removingAnEntryAlreadyGoneShowsTheServersMessageAndKeepsTheRow() {
        track(today, "Apple", "95", "");
        List<CalorieTrackingResponse2.CalorieTrackingProduct> entries = day(today);
        // The entry is deleted at the server first, so the list's own delete asks for an entry
        // that no longer exists.
        ServerRule.<com.selnolia.models.BaseResponse>await(cb -> new ApiClient(app).deleteTrackCalorieTracking(userId, entries.get(0).getCalorieTrackingMasterId(), cb));
        Intent open = new Intent(app, TrackCaloriesProductListActivity.class).putExtra(IntentKeys.START_DATE, today)
                .putExtra(IntentKeys.TRACK_CALORIES_PRODUCT, new ArrayList<>(entries));
        TrackCaloriesProductListActivity list = Robolectric.buildActivity(TrackCaloriesProductListActivity.class, open).setup().get();
        Tap.on(row(list, R.id.rv_fav, 0).findViewById(R.id.iv_delete));
        settle();
        assertEquals("Entry not found.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Apple", "Calories: 95", "Delete"), rows(list, R.id.rv_fav));
        // The failed delete changes nothing, so the list leaves its result at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
    }

    /** Two entries deleted from the day's list one right after the other are both removed, and only they. */
    @Test
    public void twoEntriesDeletedOneRightAfterTheOtherAreBothRemoved() {
        track(today, "Apple", "95", "");
        track(today, "Yogurt", "150", "");
        track(today, "Bread", "200", "");
        Intent open = new Intent(app, TrackCaloriesProductListActivity.class).putExtra(IntentKeys.START_DATE, today)
                .putExtra(IntentKeys.TRACK_CALORIES_PRODUCT, new ArrayList<>(day(today)));
        TrackCaloriesProductListActivity list = Robolectric.buildActivity(TrackCaloriesProductListActivity.class, open).setup().get();
        View first = row(list, R.id.rv_fav, 0).findViewById(R.id.iv_delete);
        View second = row(list, R.id.rv_fav, 1).findViewById(R.id.iv_delete);
        // performClick is called directly because Tap.on idles the main looper first, which would
        // deliver the first reply before the second tap.
        assertTrue(first.performClick() && second.performClick()); // the second tap comes before the first reply
        // Each row gives three texts, so three or fewer texts means that both deletes have been
        // applied.
        ServerRule.idleUntil(() -> rows(list, R.id.rv_fav).size() <= 3);

        assertEquals(List.of("Bread", "Calories: 200", "Delete"), rows(list, R.id.rv_fav));
        List<CalorieTrackingResponse2.CalorieTrackingProduct> left = day(today);
        assertEquals(1, left.size());
        assertEquals("Bread", left.get(0).getProductTitle());
    }

    /** A receipt of amount 0 does not keep the expense report from showing the other receipts. */
    @Test
    public void aReceiptOfNoAmountLeavesTheOtherReceiptsInTheExpenseReport() {
        // The first day of the current month falls in the month that the expense report shows when
        // it opens.
        String firstOfMonth = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-1";
        receipt(firstOfMonth, "0", "entertainment");
        receipt(firstOfMonth, "50", "food");
        CaloryTrackActivity tracker = openTracker();
        Tap.on(tracker.findViewById(R.id.tvType));
        Tap.on(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvExpense));
        settle();
        assertEquals("50", text(tracker, R.id.tvSpendBudget));
        // The 0-amount receipt is left out of the rows, and food takes the whole 50.
        assertEquals(List.of("100.00%", "Food"), rows(tracker, R.id.receiptMonthRecyclerview));
    }

    /** On a phone set to German, where decimals are written with a comma, an entry edited to 1.5 servings is saved scaled. */
    @Test
    public void foodEditedToOneAndAHalfServingsOnAGermanPhoneIsSavedScaled() {
        track(today, "Apple", "97", "");
        // The default locale is switched only after the entry is seeded, and the finally block
        // restores it so that later tests run in the usual locale.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            CaloryTrackActivity tracker = openDay();
            Tap.on(rowMenu(tracker, 0).findViewById(R.id.tvEdit));
            Intent edit = shadowOf(tracker).peekNextStartedActivityForResult().intent;
            AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class, edit).setup().get();
            ((SeekBar) form.findViewById(R.id.seekBar)).setProgress(3);
            saveForm(tracker, form);

            // The day total 145.5 is shown rounded, as "146", while the server keeps "145.5".
            assertEquals("146", text(tracker, R.id.tvConsumedCalory));
            assertEquals("145.5", day(today).get(0).getCalories()); // 97 cal a serving, times 1.5
        } finally {
            Locale.setDefault(before);
        }
    }

    /** An entry deleted from the day's product list is gone from the tracker's day once the list closes. */
    @Test
    public void theTrackersDayIsReloadedWhenTheProductListReportsAChange() {
        track(today, "Apple", "95", "");
        CaloryTrackActivity tracker = openDay();
        Tap.on(tracker.findViewById(R.id.tvList));
        Intent open = shadowOf(tracker).getNextStartedActivityForResult().intent;
        TrackCaloriesProductListActivity list = Robolectric.buildActivity(TrackCaloriesProductListActivity.class, open).setup().get();
        Tap.on(row(list, R.id.rv_fav, 0).findViewById(R.id.iv_delete));
        settle();
        // Passes the list's RESULT_OK back to the tracker, which reloads the day from the server;
        // the following settle() waits for that reload.
        shadowOf(tracker).receiveResult(open, shadowOf(list).getResultCode(), null);
        settle();

        assertEquals("0", text(tracker, R.id.tvConsumedCalory));
        assertEquals(View.GONE, ((View) tracker.findViewById(R.id.listRecyclerView).getParent()).getVisibility());
    }

    // ---- helpers ----

    private static CaloryTrackActivity openTracker() {
        // setup() runs the activity through create, start and resume, as a launch from a caller
        // without extras would.
        CaloryTrackActivity tracker = Robolectric.buildActivity(CaloryTrackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the calendars come 10 ms later
        settle();
        return tracker;
    }

    /** The tracker on today's health day. */
    private static CaloryTrackActivity openDay() {
        CaloryTrackActivity tracker = openTracker();
        // tvDay switches from the default view to today's health day, and settle() waits for the
        // day's request.
        Tap.on(tracker.findViewById(R.id.tvDay));
        settle();
        return tracker;
    }

    private static AddProductActivity openAddForm(CaloryTrackActivity tracker) {
        Tap.on(tracker.findViewById(R.id.ivplus));
        // Only peeked, so that saveForm can take the same intent later and pass the form's result
        // back with it.
        Intent add = shadowOf(tracker).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddProductActivity.class, add).setup().get();
    }

    /** Saves the add-product form and hands its result back to the tracker, as Android would. */
    private static void saveForm(CaloryTrackActivity tracker, AddProductActivity form) {
        // Must follow openAddForm or an edit-row tap, because it takes the intent recorded there;
        // without one, .intent throws on a null.
        Intent started = shadowOf(tracker).getNextStartedActivityForResult().intent;
        Tap.on(form.findViewById(R.id.tv_add));
        // Saving goes through the server, so the form finishes only after the reply.
        ServerRule.idleUntil(form::isFinishing);
        shadowOf(tracker).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
    }

    /** Opens the health day's add menu, picks weight (1) or burned calories (0) and saves the value. */
    private void enterValue(CaloryTrackActivity tracker, int option, String value) {
        Tap.on(tracker.findViewById(R.id.icSetting));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(option);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tvCalory)).setText(value);
        Tap.on(dialog.findViewById(R.id.tvAdd));
        settle();
    }

    private void track(String date, String title, String calories, String nutrients) {
        // Fails unless the server answers with response code 1.
        assertEquals(1, (int) ServerRule.<com.selnolia.models.CalorieTrackingResponse>await(cb -> new ApiClient(app).addProductForCalorieTracking(userId, title, calories, date,
                "manual", "", "", "", "", "", "Lunch", nutrients, "1", cb)).body().getResponseCode());
    }

    private void receipt(String date, String amount, String expenseType) {
        // Adds a receipt card with the given date, amount and expense type; the response is not
        // checked.
        ServerRule.<com.selnolia.models.UserCardResponse>await(cb -> new ApiClient(app).addUserCard(userId, "receipt", null, "Target", null, null,
                null, null, date, null, amount, null, null, null, expenseType, null, cb));
    }

    private List<CalorieTrackingResponse2.CalorieTrackingProduct> day(String date) {
        // Asks the server for the range from date to date, so at most the one day is returned.
        List<CalorieTrackingResponse2.CalorieTrackingDay> days = ServerRule.<CalorieTrackingResponse2>await(cb -> new ApiClient(app)
                .getProductsForCalorieTracking(userId, date, date, cb)).body().getProducts();
        // A day with no entries comes back as no day at all, which is read here as an empty list.
        return days.isEmpty() ? new ArrayList<>() : days.get(0).getProducts();
    }

    /** Runs the main looper until no request's progress dialog is showing. */
    private static void settle() {
        // Each request shows a ProgressDialog while it runs, so no dialog still showing means that
        // no request is pending.
        ServerRule.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** Opens the menu of a row of the day's food list and returns the menu. */
    private View rowMenu(Activity activity, int position) {
        Tap.on(row(activity, R.id.listRecyclerView, position).findViewById(R.id.ivMore));
        // The row's menu opens as a popup window, and its content view holds the edit and delete
        // items.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private static View row(Activity activity, int listId, int position) {
        // The 100 ms idle lets the list lay out its rows; findViewHolderForAdapterPosition returns
        // null for a row not laid out, and .itemView then throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The date of the strip's day marked as chosen, if the strip shows it whole. */
    private static String chosenDay(Activity activity, int stripId) {
        // The strip's first child holds the day views; the chosen day is the one with a background
        // that lies wholly inside that child's width.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(stripId)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View day = strip.getChildAt(i);
            if (day.getBackground() != null && day.getLeft() >= 0 && day.getRight() <= strip.getWidth()) return ((TextView) day.findViewById(R.id.dateView)).getText().toString();
        }
        return null;
    }

    /** Moves a month calendar back to the given month (0-based) of the given year. */
    private static void pageBack(Activity activity, int calendarId, int year, int month) {
        Calendar today = Calendar.getInstance();
        // Counts whole months between now and the target: in June (month 5), going back to January
        // of last year takes 12 + 5 − 0 = 17 taps.
        int pages = (today.get(Calendar.YEAR) - year) * 12 + today.get(Calendar.MONTH) - month;
        // The calendar's back button is the view whose text is "<", searched for through the
        // calendar's view tree.
        View back = find(activity.findViewById(calendarId), "<");
        for (int i = 0; i < pages; i++) {
            Tap.on(back);
            settle();
        }
    }

    private static View dayCell(Activity activity, int calendarId, String text) {
        return find(activity.findViewById(calendarId), text);
    }

    private static View find(View view, String text) {
        // A depth-first search returns the first match in child order, or null when no TextView
        // has exactly this text.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private int monthColor(Activity activity, int month) {
        ImageView line = row(activity, R.id.monthHealthRec, month).findViewById(R.id.ivLine);
        // The shadow records the color that the PorterDuff filter was built with, which the real
        // filter does not expose.
        ShadowPorterDuffColorFilter filter = Shadow.extract((PorterDuffColorFilter) line.getColorFilter());
        return filter.getColor();
    }

    private int color(int id) {
        return ContextCompat.getColor(app, id);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of every row of a list, each row bound afresh, so rows off the screen count too. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is made and bound for each position instead of reading the laid-out
            // rows, so rows off the screen are included.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.addAll(texts(holder.itemView));
        }
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view drops its whole subtree; visible empty texts are still added as "".
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
