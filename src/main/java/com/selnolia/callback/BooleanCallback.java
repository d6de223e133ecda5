/*
 * A single hook that reports the new checked state as true or false.
 */
package com.selnolia.callback;

public interface BooleanCallback {
    void onToggled(boolean isChecked);
}
