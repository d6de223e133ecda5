/*
 * A single hook that reports progress as a plain int value.
 */
package com.selnolia.callback;

public interface ProgressCallback {
    void onProgress(int progress);
}
