package com.galvimex.textmessages;

import com.galvimex.textmessages.screens.MainScreen;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * The in-app update listener of one MainScreen.
 */
public final class MainScreenHolder implements InstallStateUpdatedListener {

    public final MainScreen screen;

    public MainScreenHolder(MainScreen screen) {
        this.screen = screen;
    }

    /** Once a flexible update has downloaded (status 11), offers the restart. */
    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == 11) {
            screen.showUpdateSnackbar();
        }
    }
}
