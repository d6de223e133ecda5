package com.lanletra.tofa;

import android.util.Log;

/**
 * Log calls of the buy-button library, passed on to android.util.Log.
 */
final class Logger {

    /**
     * Both methods forward the caller's tag and message to android.util.Log unchanged.
     */
    static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
