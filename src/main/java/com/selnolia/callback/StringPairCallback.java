/*
 * A single hook that delivers two strings, first and second, in one call.
 */
package com.selnolia.callback;

public interface StringPairCallback {
    void onStringPair(String first, String second);
}
