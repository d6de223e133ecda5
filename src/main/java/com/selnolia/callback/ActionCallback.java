/*
 * A single hook with no arguments, which an implementer runs when an action fires.
 */
package com.selnolia.callback;

public interface ActionCallback {
    void onAction();
}
