package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.utility.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Tests of SplashActivity's start-up work against the server behind ServerRule. Logged out, it
 * stores the master product and food-safety data and starts MainActivity, with HowToUseActivity
 * only on the first start. Logged in, it also stores the card stores and labels and reads the
 * subscription. A session whose user the server does not know gets a prompt that logs out and
 * starts LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The shadow of the application queues every activity any screen starts, so splash's starts
     * can be read after it finishes.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private AppPreferences session() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggedOutStartSavesMasterDataAndOpensHomeAndHowToOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes itself once its requests are done, so isFinishing is the signal that
        // the data is saved.
        ServerRule.idleUntil(splash::isFinishing);
        assertNotNull(session().getMasterProduct());
        assertNotNull(session().getFoodSafety());
        // started last, seen first
        assertEquals(HowToUseActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        Intent home = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Building MainActivity from the home intent comes before the second start, which then
        // queues MainActivity and nothing after it: the how-to screen shows only once.
        Robolectric.buildActivity(MainActivity.class, home).setup();

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ServerRule.idleUntil(again::isFinishing);
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, app.getNextStartedActivity());
    }

    @Test
    public void loggedInStartSavesSubscriptionCardStoresAndLabels() {
        SignedIn.as("demo@selnolia.test", "demo1234");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ServerRule.idleUntil(splash::isFinishing);
        assertNotNull(session().getCardStore());
        assertNotNull(session().getLabelList());
        // The seeded demo user is not subscribed.
        assertFalse(session().isSubscribed());
    }

    @Test
    public void authFailureOffersTheLogin() {
        AppPreferences session = session();
        session.setLoggedIn(true);
        // A logged-in session whose user id the server does not know.
        session.setUserId("no-such-user");
        Robolectric.buildActivity(SplashActivity.class).setup();
        ServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog prompt = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The prompt carries auth_fail_msg; its confirm clears the login and starts LoginActivity.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.auth_fail_msg),
                ((TextView) prompt.findViewById(R.id.content_text)).getText().toString());
        Tap.on(prompt.findViewById(R.id.confirm_button));
        assertFalse(session().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
