/*
 * Covers the subscription pricing screen and the recipe search and detail screens against
 * ServerRule's server. The pricing tests sign in with SignedIn.as, wait for the quarterly price to
 * fill and then tap buy. Without BillingClient.payNextPurchase nothing becomes subscribed; with it
 * called first, the splash screen is expected to mark the session subscribed. The recipe tests
 * open the list with a keyword extra and the detail either from the intent the list starts or from
 * a recipe id, and read the backend's tracking table after calories are added.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.selnolia.R;
import com.selnolia.Screens;
import com.selnolia.ServerRule;
import com.selnolia.SkipLineApp;
import com.selnolia.Tap;
import com.selnolia.models.SubscriptionResponse;
import com.selnolia.stub.ReplacementServer;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.IntentKeys;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PricingAndRecipesTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void pricingListsThePlansAndAPurchaseStaysUnpaid() {
        AppPreferences session = SignedIn.as("demo@selnolia.test", "demo1234");
        SubscriptionNewActivity pricing = Robolectric.buildActivity(SubscriptionNewActivity.class).setup().get();
        TextView quarterly = pricing.findViewById(R.id.tvQuartPrice);
        // Prices arrive asynchronously; an empty quarterly text means they are not yet shown.
        ServerRule.idleUntil(() -> quarterly.getText().length() > 0);
        assertEquals("$2.99", quarterly.getText().toString());
        assertEquals("$9.99", ((TextView) pricing.findViewById(R.id.txtYearPrice)).getText().toString());
        Tap.on(pricing.findViewById(R.id.lnrYearly));
        // Tapping the yearly option must switch the terms text to the annual wording.
        assertTrue(((TextView) pricing.findViewById(R.id.tvTerms)).getText().toString().startsWith("Annual package"));

        Tap.on(pricing.findViewById(R.id.btnBuyNow));
        ServerRule.idleUntil(() -> true);
        assertFalse(AppPreferences.getInstance(RuntimeEnvironment.getApplication()).isSubscribed());
        // a purchase the store never reported
        SubscriptionResponse forged = ServerRule.<SubscriptionResponse>await(cb -> ((SkipLineApp) RuntimeEnvironment.getApplication()).getApiClient().createSubscription(
                session.getUserId(), "com.bcllite.yearly.removeads", "365", "1700000000", "", "android", "{}", "GPA.1", "made-up-token", cb)).body();
        assertEquals(0, (int) forged.getResponseCode());
    }

    @Test
    public void aPaidPurchaseIsTheUsersPlanWhicheverProductTheStartAsksAbout() {
        AppPreferences session = SignedIn.as("demo@selnolia.test", "demo1234");
        // Called before the screen is built and before the buy tap, so the purchase that tap
        // starts is the next one.
        BillingClient.payNextPurchase();
        SubscriptionNewActivity pricing = Robolectric.buildActivity(SubscriptionNewActivity.class).setup().get();
        ServerRule.idleUntil(() -> ((TextView) pricing.findViewById(R.id.tvQuartPrice)).getText().length() > 0);
        Tap.on(pricing.findViewById(R.id.btnBuyNow));
        ServerRule.idleUntil(pricing::isFinishing);

        // the start-up asks about another product id than the one bought
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The session is read only after the splash finishes, once its start-up checks are done.
        ServerRule.idleUntil(splash::isFinishing);
        assertTrue(session.isSubscribed());
    }

    @Test
    public void buyingWhileLoggedOutAsksForTheLogin() {
        // No SignedIn.as here, so the buy tap is expected to start LoginActivity at once, with no
        // wait.
        SubscriptionNewActivity pricing = Robolectric.buildActivity(SubscriptionNewActivity.class).setup().get();
        Tap.on(pricing.findViewById(R.id.btnBuyNow));
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recipeSearchListsResultsAndOpensARecipe() {
        RecipeListActivity list = Robolectric.buildActivity(RecipeListActivity.class,
                new Intent().putExtra(IntentKeys.KEYWORD, "soup")).setup().get();
        RecyclerView results = list.findViewById(R.id.rv_recipe);
        ServerRule.idleUntil(() -> results.getAdapter().getItemCount() > 0);
        // The filter opens a fragment tagged dialog; the looper is idled so the transaction
        // commits before the lookup.
        Tap.on(list.findViewById(R.id.rl_filter));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(list.getSupportFragmentManager().findFragmentByTag("dialog").isVisible());
        // Measuring and laying out at 480 by 800 gives the RecyclerView child views; without a
        // layout, getChildAt(0) would have no row to return.
        results.measure(0, 0);
        results.layout(0, 0, 480, 800);
        Tap.on(results.getChildAt(0));
        Intent open = app.getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), open.getComponent().getClassName());

        RecipeDetailActivity detail = Robolectric.buildActivity(RecipeDetailActivity.class, open).setup().get();
        // Waits until the detail shows this title among the texts Screens.texts collects.
        ServerRule.idleUntil(() -> Screens.texts(detail).contains("Lentil Vegetable Soup"));
    }

    @Test
    public void aRecipeIsMadeAFavouriteAndItsCaloriesTracked() {
        SignedIn.as("demo@selnolia.test", "demo1234");
        RecipeDetailActivity detail = Robolectric.buildActivity(RecipeDetailActivity.class,
                new Intent().putExtra(IntentKeys.RECIPE_ID, "716429")).setup().get();
        ServerRule.idleUntil(() -> Screens.texts(detail).contains("Pasta with Garlic, Scallions and Broccoli"));
        // rl_like adds the favourite through the server; the toast text confirms the reply.
        Tap.on(detail.findViewById(R.id.rl_like));
        ServerRule.idleUntil(() -> "Recipe added to your favourites.".equals(ShadowToast.getTextOfLatestToast()));

        Tap.on(detail.findViewById(R.id.rl_calender));
        // The calories dialog is the latest one shown. After 300 is typed and add is tapped, it
        // must be closed before a date is chosen.
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edt_cal)).setText("300");
        Tap.on(add.findViewById(R.id.tv_add));
        assertFalse(add.isShowing());
        // Calls the date callback directly with a null view, year 2026, month index 0 and day 5,
        // as a picker would. The tracking entry is sent after this call.
        detail.onDateSet(null, 2026, 0, 5);
        ServerRule.idleUntil(() -> "Added to your tracker.".equals(ShadowToast.getTextOfLatestToast()));
        // The first row of the backend's tracking table must carry this recipe's title and the 300
        // calories typed above.
        JsonObject entry = ReplacementServer.get().backend.table("tracking").get(0);
        assertEquals("Pasta with Garlic, Scallions and Broccoli", entry.get("product_title").getAsString());
        assertEquals("300", entry.get("calories").getAsString());
    }

    @Test
    public void anEmptySearchShowsNothingFound() {
        RecipeListActivity list = Robolectric.buildActivity(RecipeListActivity.class,
                new Intent().putExtra(IntentKeys.KEYWORD, "no such dish")).setup().get();
        // An unknown keyword must end with the not-found text visible and an empty adapter.
        ServerRule.idleUntil(() -> list.findViewById(R.id.tv_product_not_found).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_recipe)).getAdapter().getItemCount());
    }
}
