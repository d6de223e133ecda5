package com.selnolia.callback;

/**
 * Tells the screen that its list has become empty.
 */
public interface EmptyListCallback {
    void onEmptyList();
}
