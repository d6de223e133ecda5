/*
 * Holds two strings set together in the constructor; there are no setters, so they can't change
 * afterwards, and the no-argument constructor leaves both null.
 */
package com.selnolia.models;

public class StringPair {
    private String first;
    private String second;

    public StringPair() {
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
