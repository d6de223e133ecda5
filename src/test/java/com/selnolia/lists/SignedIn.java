package com.selnolia.lists;

import android.app.Application;

import com.selnolia.ServerRule;
import com.selnolia.SkipLineApp;
import com.selnolia.api2.ApiClient;
import com.selnolia.models.LabelListResponse;
import com.selnolia.models.UserResponse;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.AppUtils;

import org.robolectric.RuntimeEnvironment;

/** Logs a seeded user in against the replacement server and caches what the start-up chain would. */
final class SignedIn {
    final Application app = RuntimeEnvironment.getApplication();
    final AppPreferences session = AppPreferences.getInstance(app);
    final ApiClient api;
    final String userId;

    /** Logs in as LoginActivity does: the session (one object for all tests) is cleared first, the client rebuilt after. */
    SignedIn(String email, String password) {
        // Cleared first so an earlier test's user is not in the session the client is built from.
        session.clear();
        SkipLineApp.reinitialize();
        ApiClient login = ((SkipLineApp) app).getApiClient();
        // The password goes over as its MD5 hash.
        session.saveUserInfo(ServerRule.<UserResponse>await(cb -> login.userLogin("push", "android", email, AppUtils.md5(password), "UTC", cb)).body());
        session.setLoggedIn(true);
        // Rebuilt after the user is saved and marked logged in, for the client used below.
        SkipLineApp.reinitialize();
        api = ((SkipLineApp) app).getApiClient();
        userId = session.getUserId();
        session.saveMasterProduct(ServerRule.await(api::getMasterProduct).body());
        session.saveFoodSafety(ServerRule.await(api::getFoodSafetyTips).body());
        refreshLabels();
    }

    static SignedIn demo() {
        return new SignedIn("demo@selnolia.test", "demo1234");
    }

    /**
     * Call after a test changes labels on the server to refresh the cached list.
     */
    void refreshLabels() {
        session.saveLabelList(ServerRule.<LabelListResponse>await(cb -> api.getLabel(userId, cb)).body());
    }
}
