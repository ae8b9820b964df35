/*
 * Immutable pair of a fragment's who string and a request code, both final and set once.
 */
package com.galvimex.textmessages;

/**
 * Records which fragment started an intent sender, and with which request code.
 */
public final class LaunchedFragmentRecord {
    public final String who;
    public final int requestCode;

    public LaunchedFragmentRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
