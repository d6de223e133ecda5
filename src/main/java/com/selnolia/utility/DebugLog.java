package com.selnolia.utility;

import android.util.Log;

/**
 * This class use to print debug log
 */
public class DebugLog {

    /**
     * Logs with the fixed tag "Tag".
     */
    public static void logDebug(String message) {
        Log.d("Tag", message);
    }


    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

}
