/*
 * Implements ScreenBinder by keeping a reference to the MainScreen it is given, and adds no
 * behavior.
 */
package com.galvimex.textmessages;

import com.galvimex.textmessages.screens.MainScreen;

public final class ScreenHolder implements ScreenBinder {
    public final MainScreen screen;

    public ScreenHolder(MainScreen mainScreen) {
        this.screen = mainScreen;
    }
}
