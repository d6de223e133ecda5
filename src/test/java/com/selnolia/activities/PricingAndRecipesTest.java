package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.selnolia.R;
import com.selnolia.Screens;
import com.selnolia.ServerRule;
import com.selnolia.SkipLineApp;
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
        ServerRule.idleUntil(() -> quarterly.getText().length() > 0);
        assertEquals("$2.99", quarterly.getText().toString());
        assertEquals("$9.99", ((TextView) pricing.findViewById(R.id.txtYearPrice)).getText().toString());

        pricing.findViewById(R.id.btnBuyNow).performClick();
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
        BillingClient.payNextPurchase();
        SubscriptionNewActivity pricing = Robolectric.buildActivity(SubscriptionNewActivity.class).setup().get();
        ServerRule.idleUntil(() -> ((TextView) pricing.findViewById(R.id.tvQuartPrice)).getText().length() > 0);
        pricing.findViewById(R.id.btnBuyNow).performClick();
        ServerRule.idleUntil(pricing::isFinishing);

        // the start-up asks about another product id than the one bought
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ServerRule.idleUntil(splash::isFinishing);
        assertTrue(session.isSubscribed());
    }

    @Test
    public void buyingWhileLoggedOutAsksForTheLogin() {
        SubscriptionNewActivity pricing = Robolectric.buildActivity(SubscriptionNewActivity.class).setup().get();
        pricing.findViewById(R.id.btnBuyNow).performClick();
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recipeSearchListsResultsAndOpensARecipe() {
        RecipeListActivity list = Robolectric.buildActivity(RecipeListActivity.class,
                new Intent().putExtra(IntentKeys.KEYWORD, "soup")).setup().get();
        RecyclerView results = list.findViewById(R.id.rv_recipe);
        ServerRule.idleUntil(() -> results.getAdapter().getItemCount() > 0);
        results.measure(0, 0);
        results.layout(0, 0, 480, 800);
        results.getChildAt(0).performClick();
        Intent open = app.getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), open.getComponent().getClassName());

        RecipeDetailActivity detail = Robolectric.buildActivity(RecipeDetailActivity.class, open).setup().get();
        ServerRule.idleUntil(() -> Screens.texts(detail).contains("Lentil Vegetable Soup"));
    }

    @Test
    public void anEmptySearchShowsNothingFound() {
        RecipeListActivity list = Robolectric.buildActivity(RecipeListActivity.class,
                new Intent().putExtra(IntentKeys.KEYWORD, "no such dish")).setup().get();
        ServerRule.idleUntil(() -> list.findViewById(R.id.tv_product_not_found).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_recipe)).getAdapter().getItemCount());
    }
}
