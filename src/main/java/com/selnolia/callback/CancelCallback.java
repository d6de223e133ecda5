/*
 * A single hook with no arguments, which an implementer runs on cancellation.
 */
package com.selnolia.callback;

public interface CancelCallback {
    void onCancel();
}
