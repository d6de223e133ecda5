package com.selnolia;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.selnolia.api2.ApiClient;
import com.selnolia.dao.DatabaseManager;
import com.selnolia.utility.AppPreferences;

import java.io.File;

/**
 * The application: owns the one AppPreferences, DatabaseManager and ApiClient the screens share,
 * shows their messages and the progress dialog of a running request.
 */
public class SkipLineApp extends Application {
    /**
     * Set in onCreate. The static helpers below dereference it, so they must not run before the
     * Application is created.
     */
    private static SkipLineApp instance;
    public FirebaseAnalytics firebaseAnalytics;
    private AppPreferences session;
    private DatabaseManager database;
    private ApiClient apiClient;
    private ProgressDialog progressDialog;

    public static SkipLineApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before reinitialize(), which reads the static instance rather than this.
        instance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        session = AppPreferences.getInstance(this);
        reinitialize();
        // Picasso's own start-up provider is not part of this manifest, so its instance is set here;
        // a process that already has one keeps it. Web images go where ApiClient sends requests.
        try {
            // Only URIs whose scheme starts with "http" (so http and https) are rerouted through
            // ApiClient.route. A null scheme becomes "null" through String.valueOf and is left as
            // it is.
            Picasso.setSingletonInstance(new Picasso.Builder(this).requestTransformer(request ->
                    request.uri == null || !String.valueOf(request.uri.getScheme()).startsWith("http") ? request
                            : request.buildUpon().setUri(Uri.parse(ApiClient.route(request.uri.toString()))).build()).build());
        } catch (IllegalStateException alreadySet) {
            Log.d("SkipLineApp", "Picasso already set up");
        }
    }

    public AppPreferences getSession() {
        return session;
    }

    /**
     * Returns the same object as getSession().
     */
    public AppPreferences getAppPreferences() {
        return session;
    }

    public DatabaseManager getDatabase() {
        return database;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Shows a message to the user; empty messages are skipped.
     */
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the progress dialog on the screen that starts a request.
     */
    public void showProgress(Context context) {
        // Closes any dialog still open first, because the field holds only one reference.
        hideProgress();
        // A non-Activity context or a finishing Activity gets no dialog, since the dialog needs a
        // live window. The previous dialog is still closed.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.please_wait));
            // Not cancelable, so the dialog stays up until the request's callback calls
            // hideProgress.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Hides the progress dialog once the request has answered.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a second call does nothing.
        progressDialog = null;
    }

    /**
     * Drops the files cached for the previous user.
     */
    public static void clearCaches() {
        // listFiles returns null if the directory cannot be read. Only top-level entries are
        // deleted, and File.delete leaves non-empty directories in place.
        File[] files = instance.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Builds the database and API client anew, for the user now logged in.
     */
    public static void reinitialize() {
        // Replaces both objects. A caller that kept the old DatabaseManager or ApiClient still
        // holds the old one.
        instance.database = new DatabaseManager(instance);
        instance.apiClient = new ApiClient(instance);
    }
}
