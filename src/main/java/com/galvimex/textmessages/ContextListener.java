/*
 * Runs when the screen gains a context and builds its component once through screen.get(), so
 * injected dependencies exist before onCreate uses them.
 */
package com.galvimex.textmessages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;

/**
 * Runs once the screen has a context (kind 2): builds the screen's component the first time, so
 * its dependencies are in place before onCreate.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final PermissionSetDefaultScreen screen;
    public final int kind;

    public ContextListener(PermissionSetDefaultScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before get() so that a second context callback never builds the
        // component again. kind is not consulted.
        if (!screen.initialized) {
            screen.initialized = true;
            screen.get();
        }
    }
}
