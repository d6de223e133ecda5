/*
 * A single hook with no arguments, which an implementer runs once work is complete.
 */
package com.selnolia.callback;

public interface CompletionCallback {
    void onComplete();
}
