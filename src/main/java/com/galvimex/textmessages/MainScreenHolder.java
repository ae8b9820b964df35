package com.galvimex.textmessages;

import com.galvimex.textmessages.screens.MainScreen;

/**
 * Only keeps a final reference to one MainScreen.
 */
public final class MainScreenHolder {

    public final MainScreen screen;

    public MainScreenHolder(MainScreen screen) {
        this.screen = screen;
    }
}
