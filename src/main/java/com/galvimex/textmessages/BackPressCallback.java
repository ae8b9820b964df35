/*
 * An OnBackPressedCallback whose handler does nothing. While it is enabled, it swallows the press.
 * Once disabled, the press goes on to the next enabled callback or the activity's default.
 */
package com.galvimex.textmessages;

import androidx.activity.OnBackPressedCallback;

/**
 * Takes the back press while enabled, so the screen is not finished by it; the screen's own
 * onBackPressed decides where to go.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        // Consumed: the default action (finishing the activity) does not run.
    }
}
