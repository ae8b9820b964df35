/*
 * Holds state only: three insertion-ordered maps that its tracker fills and reads.
 */
package com.galvimex.textmessages;

import java.util.LinkedHashMap;

/**
 * What ActivityTouchTracker keeps per window, keyed by the window's hash code: the touch
 * callback installed on it, a weak reference to the window and how many times a callback was
 * installed.
 */
public final class ScreenViewHolder {
    /**
     * Typed Object, although the constructor accepts only an ActivityTouchTracker.
     */
    public final Object tracker;
    /**
     * The maps are raw, so key and value types are not checked at compile time.
     */
    public final LinkedHashMap callbacks = new LinkedHashMap();
    public final LinkedHashMap windows = new LinkedHashMap();
    public final LinkedHashMap attemptCounts = new LinkedHashMap();

    public ScreenViewHolder(ActivityTouchTracker tracker) {
        this.tracker = tracker;
    }
}
