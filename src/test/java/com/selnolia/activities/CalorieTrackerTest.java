package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.api2.ApiClient;
import com.selnolia.models.UserResponse;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.AppUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CalorieTrackerTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void logIn() {
        AppPreferences session = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        Response<UserResponse> login = ServerRule.await(cb -> new ApiClient(RuntimeEnvironment.getApplication())
                .userLogin("push", "android", "demo@selnolia.test", AppUtils.md5("demo1234"), "UTC", cb));
        session.setLoggedIn(true);
        session.saveUserInfo(login.body());
        session.setUserId(login.body().getData().getUserMasterId());
    }

    @Test
    public void foodAddedByHandShowsInTheDayWithItsCaloriesAndNutrients() {
        CaloryTrackActivity tracker = openTracker();
        tracker.findViewById(R.id.tvDay).performClick();
        settle();
        assertEquals("0", text(tracker, R.id.tvConsumedCalory));

        tracker.findViewById(R.id.ivplus).performClick();
        Intent add = shadowOf(tracker).getNextStartedActivityForResult().intent;
        AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class, add).setup().get();
        type(form, R.id.edt_title, "Oatmeal");
        type(form, R.id.edt_cal, "320");
        type(form, R.id.edtCarbs, "54");
        type(form, R.id.edtCategory, "Breakfast");
        form.findViewById(R.id.tv_add).performClick();
        ServerRule.idleUntil(form::isFinishing);
        shadowOf(tracker).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();

        assertEquals("320", text(tracker, R.id.tvConsumedCalory));
        List<String> day = rows(tracker, R.id.listRecyclerView);
        assertTrue(day.toString(), day.contains("Oatmeal") && day.contains("320 cal") && day.contains("Breakfast"));
        List<String> nutrients = rows(tracker, R.id.productRecyclerView);
        assertTrue(nutrients.toString(), nutrients.contains("Carbohydrates") && nutrients.stream().anyMatch(t -> t.startsWith("54 ")));
    }

    private static CaloryTrackActivity openTracker() {
        CaloryTrackActivity tracker = Robolectric.buildActivity(CaloryTrackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the calendars come 10 ms later
        settle();
        return tracker;
    }

    /** Runs the main looper until no request's progress dialog is showing. */
    private static void settle() {
        ServerRule.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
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
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.addAll(texts(holder.itemView));
        }
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
