/*
 * A single hook that reports an int status together with a message string.
 */
package com.selnolia.callback;

public interface StatusCallback {
    void onStatus(int status, String message);
}
