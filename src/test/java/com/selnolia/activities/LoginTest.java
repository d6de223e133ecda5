/*
 * Drives the login and sign-up screens under Robolectric against the server that ServerRule
 * provides, and checks what the app stores in AppPreferences and what it shows or broadcasts. Each
 * test types into the screen's fields and taps through Tap.on. It then idles with
 * ServerRule.idleUntil until a toast, a dialog or the screen finishing shows that the reply was
 * handled. The session field is read only after those waits, so its assertions see whatever the
 * flow wrote.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rey.material.widget.CheckBox;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.stub.ReplacementServer;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.IntentKeys;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Taken from the same Robolectric application the activities run in, so reads here reflect
     * what the login flow saved.
     */
    private final AppPreferences session = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Builds and fully sets up a LoginActivity, fills both fields and taps the login button. It
     * returns right after the tap, so callers must wait for the reply themselves before asserting.
     */
    private LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        Tap.on(login.findViewById(R.id.tv_login));
        return login;
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        logIn("demo@selnolia.test", "wrong-one");
        ServerRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void rightPasswordLogsInSavesCardStoresAndLabelsAndBroadcasts() {
        // Clears the stored session first, so the assertions below can only pass through what this
        // login writes.
        session.clear();
        LoginActivity login = logIn("demo@selnolia.test", "demo1234");
        // Finishing is the signal that the login reply was handled; asserting before it would read
        // the session too early.
        ServerRule.idleUntil(login::isFinishing);
        assertTrue(session.isLoggedIn());
        assertNotNull(session.getCardStore());
        assertNotNull(session.getLabelList());
        assertFalse(session.isSubscribed());
        // Takes the first intent with the login action from every broadcast the application sent.
        // get() throws if there is none, which fails the test.
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.bclapp.login".equals(i.getAction())).findFirst().get();
        assertTrue(broadcast.getBooleanExtra(IntentKeys.IS_LOGIN, false));
    }

    @Test
    public void signedUpUserMustVerifyAndCanHaveTheMailSentAgain() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.edt_email)).setText("new@selnolia.test");
        ((EditText) signUp.findViewById(R.id.edt_password)).setText("secret1");
        ((EditText) signUp.findViewById(R.id.edt_confirm_password)).setText("secret1");
        ((EditText) signUp.findViewById(R.id.edt_mobile)).setText("5550199");
        ((CheckBox) signUp.findViewById(R.id.cb_terms)).setChecked(true);
        Tap.on(signUp.findViewById(R.id.tv_register));
        ServerRule.idleUntil(signUp::isFinishing);
        // Registration is expected to leave exactly one mail in the backend outbox; the resend
        // below is measured against this count.
        assertEquals(1, ReplacementServer.get().backend.outbox.size());

        // Logging in with this account is expected to open a dialog offering to resend the mail,
        // instead of signing in.
        logIn("new@selnolia.test", "secret1");
        // the progress dialog is a dialog too: wait for the one that offers the mail again
        ServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_resend) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        TextView resend = offer.findViewById(R.id.tv_resend);
        Tap.on(resend);
        // The resend tap must raise the outbox from 1 to 2 mails, while the session stays logged
        // out.
        ServerRule.idleUntil(() -> ReplacementServer.get().backend.outbox.size() == 2);
        assertFalse(session.isLoggedIn());
    }
}
