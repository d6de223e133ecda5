package com.selnolia.utility;

import android.util.Log;

/**
 * This class use to print debug log
 */
public class DebugLog {

    /**
     * Logs with the fixed tag "Tag".
     */
    public static void logDebug(String str) {
        Log.d("Tag", str);
    }


    public static void logDebug(String tag, String str) {
        Log.d(tag, str);
    }

}
