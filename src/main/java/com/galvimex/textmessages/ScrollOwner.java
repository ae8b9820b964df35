/*
 * A single callback, taking no arguments, for a list that has stopped scrolling.
 */
package com.galvimex.textmessages;

/**
 * Told when a list comes to rest after it was scrolled.
 */
public interface ScrollOwner {
    void onScrollIdle();
}
