package com.selnolia.activities;

import android.content.Context;

import com.selnolia.ServerRule;
import com.selnolia.SkipLineApp;
import com.selnolia.api2.ApiClient;
import com.selnolia.models.UserResponse;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.AppUtils;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Callback;

/** Logs a seeded user in through the replacement server and keeps it in the session, as LoginActivity does. */
final class SignedIn {
    /**
     * Logs in with the md5 of the password and the session's FCM token, then marks the session
     * logged in; call it before building any screen that reads the session.
     */
    static AppPreferences as(String email, String password) {
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences session = AppPreferences.getInstance(app);
        UserResponse user = ServerRule.await((Callback<UserResponse> cb) -> new ApiClient(app)
                .userLogin(session.getFcmToken(), "android", email, AppUtils.md5(password), "UTC", cb)).body();
        session.setLoggedIn(true);
        session.saveUserInfo(user);
        // the app's client is built again with the new token, as after LoginActivity's login
        SkipLineApp.reinitialize();
        return session;
    }
}
