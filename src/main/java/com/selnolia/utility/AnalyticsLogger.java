package com.selnolia.utility;

import android.os.Bundle;
import android.text.TextUtils;

import com.selnolia.SkipLineApp;

/**
 * Sends API call events to Firebase Analytics under one event name, told apart by type and
 * response fields.
 */
public class AnalyticsLogger {
    /**
     * Records an outgoing request; random_string lets the request be matched to its later response
     * event.
     */
    public static void logRequest(String url, String random_string,String user) {
        // Sets the same user property on every call so all API events carry it.
        SkipLineApp.getInstance().firebaseAnalytics.setUserProperty("ABC","API");
        Bundle bundle = new Bundle();
        bundle.putString("segment", AppUtils.getLastPathSegment(url));
        bundle.putString("type", "Request");
        bundle.putString("time", AppUtils.getCurrentUtcTime());
        bundle.putString("random_string",random_string);
        // A null or empty user is sent as an empty string, never as null.
        bundle.putString("user",TextUtils.isEmpty(user) ? "" : user);
        SkipLineApp.getInstance().firebaseAnalytics.logEvent("API", bundle);
    }
    /**
     * Response event for an error returned by the server, as opposed to logFailure.
     */
    public static void logError(String url, String errorMessage, String random_string,String user) {
        SkipLineApp.getInstance().firebaseAnalytics.setUserProperty("ABC","API");
        Bundle bundle = new Bundle();
        bundle.putString("segment", AppUtils.getLastPathSegment(url));
        bundle.putString("type", "Response");
        bundle.putString("response", "Error");
        bundle.putString("time", AppUtils.getCurrentUtcTime());
        bundle.putString("error_message", errorMessage);
        bundle.putString("random_string",random_string);
        bundle.putString("user",TextUtils.isEmpty(user) ? "" : user);
        SkipLineApp.getInstance().firebaseAnalytics.logEvent("API", bundle);
    }
    /**
     * Response event with response "Fail"; same fields as logError but a separate label.
     */
    public static void logFailure(String url, String errorMessage, String random_string,String user) {
        SkipLineApp.getInstance().firebaseAnalytics.setUserProperty("ABC","API");
        Bundle bundle = new Bundle();
        bundle.putString("segment", AppUtils.getLastPathSegment(url));
        bundle.putString("type", "Response");
        bundle.putString("response", "Fail");
        bundle.putString("time", AppUtils.getCurrentUtcTime());
        bundle.putString("error_message",errorMessage);
        bundle.putString("random_string", random_string);
        bundle.putString("user",TextUtils.isEmpty(user) ? "" : user);
        SkipLineApp.getInstance().firebaseAnalytics.logEvent("API", bundle);
    }

    /**
     * Successful response; carries the request id instead of an error message.
     */
    public static void logSuccess(String url, String requestId,  String random_string,String user) {
        SkipLineApp.getInstance().firebaseAnalytics.setUserProperty("ABC","API");
        Bundle bundle = new Bundle();
        bundle.putString("segment", AppUtils.getLastPathSegment(url));
        bundle.putString("type", "Response");
        bundle.putString("response", "Success");
        bundle.putString("time", AppUtils.getCurrentUtcTime());
        bundle.putString("request_id",requestId);
        bundle.putString("random_string", random_string);
        bundle.putString("user",TextUtils.isEmpty(user) ? "" : user);
        SkipLineApp.getInstance().firebaseAnalytics.logEvent("API", bundle);
    }
}
