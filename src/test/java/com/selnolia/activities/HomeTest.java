/*
 * Robolectric tests of the signed-in home screen and its logged-out fallback. Feature views are
 * tapped, and the component each tap launches is read back from the application shadow's queue of
 * started activities. One test checks the quota saved to preferences, the photo-print dialog and
 * every drawer entry. Another seeds calorie and receipt entries through ApiClient, then checks the
 * six-month chart's values, that its lines stay inside the plot, the tapped point's readout, and a
 * redraw once the tracker returns a result.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.selnolia.R;
import com.selnolia.Screens;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.api2.ApiClient;
import com.selnolia.models.CalorieTrackingResponse;
import com.selnolia.models.UserCardResponse;
import com.selnolia.utility.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Records started activities in order; each getNextStartedActivity call removes one, so every
     * opened call consumes exactly the launch its tap produced.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private String opened(View view) {
        Tap.on(view);
        // If the tap started nothing this returns null and the chain throws.
        return app.getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void homeLoadsTheMonthsQuotaAndOpensEachFeature() {
        AppPreferences session = SignedIn.as("demo@selnolia.test", "demo1234");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A positive maximum marks the quota response as stored, after which the server's counts
        // of 30 receipts and 100 face tracks can be read.
        ServerRule.idleUntil(() -> session.getMaxReceiptCount() > 0);
        assertEquals(30, session.getReceiptCount());
        assertEquals(100, session.getFaceTrackerCount());

        assertEquals(".activities.ScannerActivity", opened(home.findViewById(R.id.iv_scan)));
        assertEquals(".activities.MyWalletActivity", opened(home.findViewById(R.id.ll_wallet)));
        assertEquals(".activities.MyListNFavActivity", opened(home.findViewById(R.id.ll_fav)));
        assertEquals(".activities.CaloryTrackActivity", opened(home.findViewById(R.id.llCalendar)));
        assertEquals(".activities.ChatBotActivity", opened(home.findViewById(R.id.rl_chatbot)));
        assertEquals(".activities.NotificationActivity", opened(home.findViewById(R.id.llNotificationTab)));

        Tap.on(home.findViewById(R.id.view_photo_print));
        Dialog kinds = ShadowDialog.getLatestDialog();
        kinds.findViewById(R.id.rb_poster_11_14).performClick();
        kinds.findViewById(R.id.rb_canvas_8_10).performClick();
        // The kinds behave as one choice: checking canvas clears poster.
        assertFalse(((RadioButton) kinds.findViewById(R.id.rb_poster_11_14)).isChecked());
        Tap.on(kinds.findViewById(R.id.tv_wallgreen_price));
        assertEquals(".activities.WallgreenPriceActivity", app.getNextStartedActivity().getComponent().getShortClassName());
        // the kinds scroll on a small screen, so the price link and Select stay in reach
        Tap.on(kinds.findViewById(R.id.tv_select));
        // Select leads to a further dialog that offers the drive source.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_ll_drive));

        RecyclerView drawer = home.findViewById(R.id.lst_menu_items);
        String[] screens = {".activities.RecipeListActivity", ".activities.SubscriptionNewActivity", ".activities.HowToUseActivity",
                ".activities.PrivacyPolicyActivity", ".activities.ScanHistoryActivity", ".activities.OcrCaptureActivity1",
                ".activities.SettingsActivity", ".activities.MyQrActivity", ".activities.RecallListActivity"};
        // The screens array follows the drawer adapter's order, so entry i must open screens[i].
        for (int i = 0; i < screens.length; i++) {
            // the home's Menu opens the drawer; each entry closes it again
            Tap.on(home.findViewById(R.id.toolbar));
            // the drawer slides in over the frames the device draws
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            View screen = home.getWindow().getDecorView();
            // Drawing the whole window forces the layout and draw passes the drawer needs before
            // its open state is checked.
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(home.binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START));
            // Scrolling first makes sure the row at position i has a view, since
            // findViewByPosition returns null for rows off screen.
            drawer.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(screens[i], opened(drawer.getLayoutManager().findViewByPosition(i)));
        }
    }

    /** The figures of the chart's series from the oldest month to this one. */
    private static List<Double> figures(GraphView graph, int series) {
        List<Double> out = new ArrayList<>();
        ((LineGraphSeries<DataPoint>) graph.getSeries().get(series)).getValues(0, 5).forEachRemaining(p -> out.add(p.getY()));
        return out;
    }

    /** The chart drawn at 480 x 360. */
    private static Bitmap drawn(GraphView graph) {
        // Exact measure and layout give the graph a known size, which the content-area getters
        // used by the callers depend on.
        graph.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
        graph.layout(0, 0, 480, 360);
        Bitmap chart = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
        graph.draw(new Canvas(chart));
        return chart;
    }

    /** Whether a line's colour shows left or right of the plot, where the scales' labels are. */
    private static boolean linesBesideThePlot(GraphView graph) {
        Bitmap chart = drawn(graph);
        List<Integer> colours = List.of(graph.getSeries().get(0).getColor(), graph.getSecondScale().getSeries().get(0).getColor());
        for (int x = 0; x < chart.getWidth(); x++) {
            for (int y = 0; y < chart.getHeight(); y++) {
                // Any pixel left of the content area or right of its right edge counts as beside
                // the plot.
                boolean beside = x < graph.getGraphContentLeft() || x > graph.getGraphContentLeft() + graph.getGraphContentWidth();
                // The colour of the first series on either scale in that band means a line was
                // drawn over the labels.
                if (beside && colours.contains(chart.getPixel(x, y))) return true;
            }
        }
        return false;
    }

    /** A finger on this month's calories, where the chart drew them. */
    private static void tapThisMonth(GraphView graph) {
        drawn(graph);
        Viewport view = graph.getViewport();
        double y = figures(graph, 0).get(5);
        // Maps data x 5 to pixels; with minX 0 and maxX 5 this gives left + width * 5/5, the
        // content area's right edge.
        float x = (float) (graph.getGraphContentLeft() + graph.getGraphContentWidth() * (5 - view.getMinX(false)) / (view.getMaxX(false) - view.getMinX(false)));
        // Screen y grows downward, so the distance is measured from maxY: a value equal to maxY
        // lands on the top edge.
        float top = (float) (graph.getGraphContentTop() + graph.getGraphContentHeight() * (view.getMaxY(false) - y) / (view.getMaxY(false) - view.getMinY(false)));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same spot, 50 ms apart, reads as a tap on that point.
        graph.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, top, 0));
        graph.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, top, 0));
    }

    @Test
    public void theChartShowsTheUsersMonthsATappedPointsFigureAndTheTrackersChanges() {
        AppPreferences session = SignedIn.as("demo@selnolia.test", "demo1234");
        ApiClient client = new ApiClient(RuntimeEnvironment.getApplication());
        Calendar now = Calendar.getInstance();
        // Month and day are not zero-padded in the dates sent to the server.
        String today = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        // The first day of the previous month, so that month's point is index 4.
        String earlier = before.get(Calendar.YEAR) + "-" + (before.get(Calendar.MONTH) + 1) + "-1";
        // Two entries today, 320 + 180 = 500, and 900 last month give the chart's last two values.
        for (String[] food : new String[][]{{today, "320"}, {today, "180"}, {earlier, "900"}}) {
            ServerRule.<CalorieTrackingResponse>await(cb -> client.addProductForCalorieTracking(session.getUserId(), "Oatmeal", food[1], food[0],
                    "manual", "", "", "", "", "", "Breakfast", "", "1", cb));
        }
        // The 42.50 receipt today shows as 42.5 in the readout; the 20 falls in the earlier month.
        for (String[] receipt : new String[][]{{today, "42.50"}, {earlier, "20"}}) {
            ServerRule.<UserCardResponse>await(cb -> client.addUserCard(session.getUserId(), "receipt", null, "Target", null, null,
                    null, null, receipt[0], null, receipt[1], null, null, null, "food", null, cb));
        }

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chart container becomes visible only after its data has loaded.
        ServerRule.idleUntil(() -> home.findViewById(R.id.lnrGraph).getVisibility() == View.VISIBLE);
        // on the default screen the chart with its title scrolls into full view, and Menu stays in sight
        assertTrue(Screens.scrolledIntoSight(home.findViewById(R.id.lnrGraph)));
        assertTrue(Screens.scrolledIntoSight(home.findViewById(R.id.toolbar)));
        GraphView graph = home.findViewById(R.id.graph);
        // The four older months had no entries, so they plot as zero.
        assertEquals(List.of(0.0, 0.0, 0.0, 0.0, 900.0, 500.0), figures(graph, 0));
        // the first and last months' points stay on the plot, off the scales' labels at its sides
        assertFalse(linesBesideThePlot(graph));
        TextView figure = home.findViewById(R.id.tvGraph);
        // An English locale keeps the month name matching the readout whatever the device language
        // is.
        String month = new java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH).format(now.getTime());
        tapThisMonth(graph);
        assertEquals(month + ": 500 calories, 42.5 spent on receipts", figure.getText().toString());

        // food added in the tracker: it reports the change, and the chart is drawn again
        Tap.on(home.findViewById(R.id.llCalendar));
        // The tracker is started for a result; keeping its intent lets receiveResult route the
        // answer back to home.
        Intent tracker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CaloryTrackActivity.class.getName(), tracker.getComponent().getClassName());
        // 250 more today raises this month to 500 + 250 = 750.
        ServerRule.<CalorieTrackingResponse>await(cb -> client.addProductForCalorieTracking(session.getUserId(), "Soup", "250", today,
                "manual", "", "", "", "", "", "Lunch", "", "1", cb));
        shadowOf(home).receiveResult(tracker, Activity.RESULT_OK, null);
        // The result must make home reload and redraw, so the wait ends only when the last point
        // reads 750.
        ServerRule.idleUntil(() -> figures(graph, 0).get(5) == 750.0);
    }

    @Test
    public void loggedOutFeaturesAskForTheLogin() {
        // No sign-in here, so the session has no user and no quota.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(".activities.LoginActivity", opened(home.findViewById(R.id.ll_wallet)));
        assertEquals(View.GONE, home.findViewById(R.id.lnrGraph).getVisibility());
        assertEquals(0, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getMaxReceiptCount());
    }
}
