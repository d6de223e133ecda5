/*
 * Walks the recall list from the drawer through kind, date and keyword filters to a recall's
 * detail page, and checks that the detail loads only web addresses. The helpers drive the screen
 * as a user would: settle waits until no progress dialog shows, and rows binds each adapter
 * position into a fresh holder to read its date and title. choose picks a kind from the spinner
 * popup, pick confirms a day in the material date picker, and search enters a keyword and fires
 * the search action. The long test also recreates the activity and expects the filtered rows and
 * date range to survive.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.utility.IntentKeys;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecallTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static void settle() {
        // A showing ProgressDialog is taken as a request still in flight; the wait ends when none
        // of the shown dialogs is one.
        ServerRule.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** The dates and titles of the rows listed. */
    private static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_recall);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Binds each position into a newly created holder of view type 0 instead of reading
            // laid-out children, so every row is read and the list need not be laid out.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(R.id.tv_recall_date)).getText() + " " + ((TextView) holder.itemView.findViewById(R.id.tv_recall_title)).getText());
        }
        return out;
    }

    private static int count(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rv_recall)).getAdapter().getItemCount();
    }

    private static void choose(Activity screen, String kind) {
        Tap.on(screen.findViewById(R.id.spinner));
        ListView items = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Clicks the entry whose text equals kind; the popup exists only after the spinner tap
            // above.
            if (items.getAdapter().getItem(i).equals(kind)) items.performItemClick(null, i, i);
        }
    }

    private static void pick(Activity screen, int year, int month, int day) {
        // Idling first lets the date picker fragment be added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Selects the day and presses OK as a user would; the test calls this twice, first for the
        // start and then for the end of the range.
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void search(Activity screen, String keyword) {
        EditText box = screen.findViewById(R.id.edt_search);
        box.setText(keyword);
        // Fires the search action as the keyboard's search key would; settle then waits for the
        // reply.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void theDrawersRecallListShowsKeptFdaAndServedCpscRecallsByDateKeywordAndKind() throws Exception {
        // the start keeps the FDA recalls, then opens the home
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ServerRule.idleUntil(splash::isFinishing);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView drawer = home.findViewById(R.id.lst_menu_items);
        // Opens the drawer without animation and scrolls to position 8, so that row exists as a
        // view before it is tapped.
        home.binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
        drawer.scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idle();
        Tap.on(drawer.getLayoutManager().findViewByPosition(8));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(RecallListActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<RecallListActivity> controller = Robolectric.buildActivity(RecallListActivity.class, open).setup();
        RecallListActivity recalls = controller.get();
        settle();
        // All eight recalls, FDA and CPSC together, are listed newest first, from 02 May 2024 down
        // to 02 Nov 2023.
        assertEquals(List.of("02 May, 2024 Electric Kettles Recalled Due to Burn Hazard", "20 Apr, 2024 Peanut Butter Recalled for Salmonella",
                "11 Apr, 2024 Children's Hooded Sweatshirts Recalled Due to Strangulation Hazard", "21 Mar, 2024 Space Heaters Recalled Due to Fire Hazard",
                "15 Feb, 2024 Baby Loungers Recalled Due to Suffocation Hazard", "25 Jan, 2024 Bicycle Helmets Recalled for Failing to Protect in a Crash",
                "07 Dec, 2023 Pressure Cookers Recalled Due to Burn Hazard", "02 Nov, 2023 Frozen Berries Recalled for Hepatitis A"), rows(recalls));

        // The FDA kind keeps 2 of the 8 rows and the CPSC kind the other 6. Choosing all recalls
        // restores the full list before the date filter is set.
        choose(recalls, recalls.getString(R.string.fda_recall));
        assertEquals(List.of("20 Apr, 2024 Peanut Butter Recalled for Salmonella", "02 Nov, 2023 Frozen Berries Recalled for Hepatitis A"), rows(recalls));
        choose(recalls, recalls.getString(R.string.cpsc_recall));
        assertEquals(6, count(recalls));
        choose(recalls, recalls.getString(R.string.all_recalls));

        // the first day, then the last
        Tap.on(recalls.findViewById(R.id.rl_date));
        // Months are zero-based: month 2 day 1 shows as Mar 01 and month 3 day 30 as Apr 30. That
        // range keeps only the Apr 20, Apr 11 and Mar 21 rows.
        pick(recalls, 2024, 2, 1);
        pick(recalls, 2024, 3, 30);
        settle();
        assertEquals("Mar 01, 2024 to Apr 30, 2024", ((TextView) recalls.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(List.of("20 Apr, 2024 Peanut Butter Recalled for Salmonella", "11 Apr, 2024 Children's Hooded Sweatshirts Recalled Due to Strangulation Hazard",
                "21 Mar, 2024 Space Heaters Recalled Due to Fire Hazard"), rows(recalls));
        // Keywords narrow the list within the chosen range and match regardless of case, so butter
        // finds Peanut Butter and heater finds Space Heaters.
        search(recalls, "butter");
        assertEquals(List.of("20 Apr, 2024 Peanut Butter Recalled for Salmonella"), rows(recalls));
        search(recalls, "heater");
        assertEquals(List.of("21 Mar, 2024 Space Heaters Recalled Due to Fire Hazard"), rows(recalls));
        assertEquals(View.GONE, recalls.findViewById(R.id.tv_recall_not_found).getVisibility());

        // made again (turned), the screen keeps what it found
        recalls = controller.recreate().get();
        // Rows and date text are read straight after recreate with no wait, so they must come from
        // the kept state rather than a new request.
        assertEquals(List.of("21 Mar, 2024 Space Heaters Recalled Due to Fire Hazard"), rows(recalls));
        assertEquals("Mar 01, 2024 to Apr 30, 2024", ((TextView) recalls.findViewById(R.id.tv_date)).getText().toString());

        search(recalls, "unicorn");
        assertEquals(0, count(recalls));
        assertEquals(View.VISIBLE, recalls.findViewById(R.id.tv_recall_not_found).getVisibility());

        // The kettle recall is dated 02 May, outside the March to April range, so nothing is
        // found. imgClear then resets the dates to all, and with the keyword still applied it
        // becomes the only row.
        search(recalls, "kettle");
        assertEquals(View.VISIBLE, recalls.findViewById(R.id.tv_recall_not_found).getVisibility());
        Tap.on(recalls.findViewById(R.id.imgClear));
        settle();
        assertEquals(recalls.getString(R.string.recall_all_dates), ((TextView) recalls.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(List.of("02 May, 2024 Electric Kettles Recalled Due to Burn Hazard"), rows(recalls));

        shadowOf(Looper.getMainLooper()).idle();
        Tap.on(((RecyclerView) recalls.findViewById(R.id.rv_recall)).getChildAt(0));
        Intent detailIntent = shadowOf(recalls).getNextStartedActivity();
        assertEquals(RecallDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        RecallDetailActivity detail = Robolectric.buildActivity(RecallDetailActivity.class, detailIntent).setup().get();
        // The detail loads the recall's link into its WebView, and back finishes the screen.
        assertEquals("https://recalls.example/24-199", shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
        Tap.on(detail.findViewById(R.id.ivBack));
        assertEquals(true, detail.isFinishing());
    }

    @Test
    public void onlyWebAddressesOpenInTheDetail() {
        // A bare Activity serves only as the intent's context. The extra carries a file URI, and
        // the WebView is expected to have loaded nothing.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent other = new Intent(host, RecallDetailActivity.class).putExtra(IntentKeys.IMAGE_URI, "file:///data/secret");
        RecallDetailActivity detail = Robolectric.buildActivity(RecallDetailActivity.class, other).setup().get();
        assertNull(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
