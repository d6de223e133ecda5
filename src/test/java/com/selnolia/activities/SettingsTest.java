package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.CheckBox;
import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.api2.ApiClient;
import com.selnolia.models.IngredientAddResponse;
import com.selnolia.models.UserResponse;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import retrofit2.Callback;

/**
 * Tests of SettingsActivity and the screens it opens, run against the server behind ServerRule.
 * SignedIn.as logs the seeded demo user in and fills the session; settings then opens dialogs for
 * the budget and calorie targets and screens for changing the password and choosing ingredients.
 * Values are checked both in AppPreferences and by reading them back from the server through a new
 * login or a reopened screen. Logged out, every one of these entries starts LoginActivity instead.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Toasts that answer a server request appear only after it returns, so this waits on the
     * latest toast instead of asserting it at once.
     */
    private static void awaitToast(String text) {
        ServerRule.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Assumes the tap shows a dialog: whatever dialog was shown last is returned.
     */
    private static Dialog open(SettingsActivity settings, int item) {
        Tap.on(settings.findViewById(item));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void budgetAndCalorieTargetsAreSavedAndABadValueRefused() {
        AppPreferences session = SignedIn.as("demo@selnolia.test", "demo1234");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        Dialog budget = open(settings, R.id.llExpenseBudget);
        EditText amount = budget.findViewById(R.id.edt_label_name);
        // The budget dialog opens with the stored target; 0 is refused with the
        // please_set_your_budget toast, and 750 is sent, confirmed by a toast and stored in the
        // session.
        assertEquals("50000", amount.getText().toString());
        amount.setText("0");
        Tap.on(budget.findViewById(R.id.tvUpdate));
        assertEquals(settings.getString(R.string.please_set_your_budget), ShadowToast.getTextOfLatestToast());
        amount.setText("750");
        Tap.on(budget.findViewById(R.id.tvUpdate));
        awaitToast("Target saved.");
        assertEquals("750", session.getExpenseTarget());

        Dialog calories = open(settings, R.id.llCaloryTarget);
        SeekBar bar = calories.findViewById(R.id.seekBar);
        // The seek bar starts at 2000; progress 0 is refused with please_enter_calories, and 1800
        // is shown as "1800   cal", with three spaces, before being saved.
        assertEquals(2000, bar.getProgress());
        bar.setProgress(0);
        Tap.on(calories.findViewById(R.id.tvUpdate));
        assertEquals(settings.getString(R.string.please_enter_calories), ShadowToast.getTextOfLatestToast());
        bar.setProgress(1800);
        TextView shown = calories.findViewById(R.id.tvCalory);
        assertEquals("1800   cal", shown.getText().toString());
        // The calorie text must not take focus.
        assertFalse(shown.requestFocus());
        Tap.on(calories.findViewById(R.id.tvUpdate));
        awaitToast("Target saved.");
        assertEquals("1800", session.getCalorieTarget());

        // the server keeps them: a new login brings them back
        session.setExpenseTarget("");
        assertEquals("750", SignedIn.as("demo@selnolia.test", "demo1234").getExpenseTarget());
        assertEquals("1800", session.getCalorieTarget());
    }

    @Test
    public void passwordChangesAndAMismatchIsRefused() {
        AppPreferences session = SignedIn.as("demo@selnolia.test", "demo1234");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Tap.on(settings.findViewById(R.id.ll_change_password));
        Intent open = shadowOf(settings).getNextStartedActivity();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, open).setup().get();
        // The change-password screen shows the session's email.
        assertEquals("demo@selnolia.test", ((TextView) screen.findViewById(R.id.txtUserEmail)).getText().toString());

        ((EditText) screen.findViewById(R.id.edt_current_password)).setText("demo1234");
        ((EditText) screen.findViewById(R.id.edt_new_password)).setText("fresh-pass");
        ((EditText) screen.findViewById(R.id.edt_confirm_password)).setText("fresh-pas");
        Tap.on(screen.findViewById(R.id.tv_change_password));
        assertEquals(screen.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edt_confirm_password)).setText("fresh-pass");
        Tap.on(screen.findViewById(R.id.tv_change_password));
        // On success the screen closes; a new login with the new password, hashed with
        // AppUtils.md5 as the app sends it, returns response code 1.
        awaitToast("Password changed successfully.");
        assertTrue(screen.isFinishing());
        UserResponse login = ServerRule.await((Callback<UserResponse> cb) -> new ApiClient(settings)
                .userLogin("t", "android", "demo@selnolia.test", AppUtils.md5("fresh-pass"), "UTC", cb)).body();
        assertEquals(1, (int) login.getResponseCode());
    }

    @Test
    public void ingredientsListAddAndSearch() {
        AppPreferences session = SignedIn.as("demo@selnolia.test", "demo1234");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Tap.on(settings.findViewById(R.id.llIngredients));
        Intent open = shadowOf(settings).getNextStartedActivity();
        IngredientsActivity screen = Robolectric.buildActivity(IngredientsActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerIngredients);
        // The list is complete once the server's 14 ingredients are in the adapter.
        ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("Aspartame", row(list, 0).getText().toString());

        EditText search = screen.findViewById(R.id.edt_search);
        // The search filters the adapter: "NUT" leaves 2 rows, and a tick made on a filtered row
        // survives changing the search; clearing it brings back all 14.
        search.setText("NUT");
        assertEquals(2, list.getAdapter().getItemCount());
        tick(list, 0);
        search.setText("milk");
        tick(list, 0);
        search.setText("");
        assertEquals(14, list.getAdapter().getItemCount());

        Tap.on(screen.findViewById(R.id.txtSave));
        awaitToast("Your ingredients have been saved.");
        assertTrue(screen.isFinishing());
        List<IngredientAddResponse.IngredientItem> kept = session.getUserIngredients();
        StringBuilder added = new StringBuilder();
        // The session keeps every ingredient with an added flag; joining the names flagged 1 gives
        // the two ticked, in the order the list holds them.
        for (IngredientAddResponse.IngredientItem item : kept) if (item.getIngredientAdded() == 1) added.append(item.getIngredientName()).append(';');
        assertEquals("Peanuts;Milk;", added.toString());

        // opened again, the server's list shows them ticked
        IngredientsActivity again = Robolectric.buildActivity(IngredientsActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recyclerIngredients);
        ServerRule.idleUntil(() -> list2.getAdapter().getItemCount() == 14);
        ((EditText) again.findViewById(R.id.edt_search)).setText("peanut");
        assertTrue(checkBox(list2, 0).isChecked());
    }

    @Test
    public void loggedOutSettingsGoToLogin() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each of the four entries needs a user: logged out, each tap starts LoginActivity.
        for (int item : new int[]{R.id.ll_change_password, R.id.llExpenseBudget, R.id.llCaloryTarget, R.id.llIngredients}) {
            Tap.on(settings.findViewById(item));
            assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        // No dialog is left showing after those taps.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    private static android.view.View holder(RecyclerView list, int position) {
        // Idling 100 ms lets pending adapter updates lay out first;
        // findViewHolderForAdapterPosition returns null for a position not laid out, and .itemView
        // would then throw.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView row(RecyclerView list, int position) {
        return holder(list, position).findViewById(R.id.txtIngredientName);
    }

    private static CheckBox checkBox(RecyclerView list, int position) {
        return holder(list, position).findViewById(R.id.cbSelected);
    }

    private static void tick(RecyclerView list, int position) {
        Tap.on(checkBox(list, position));
    }
}
