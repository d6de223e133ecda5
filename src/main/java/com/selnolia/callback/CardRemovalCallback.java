package com.selnolia.callback;

/**
 * Tells the screen that every card of the list has been removed.
 */
public interface CardRemovalCallback {
    void onAllCardsRemoved();
}
