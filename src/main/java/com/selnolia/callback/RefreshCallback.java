package com.selnolia.callback;

/**
 * Asks the listener to refresh its data.
 */
public interface RefreshCallback {
    void onRefresh();
}
