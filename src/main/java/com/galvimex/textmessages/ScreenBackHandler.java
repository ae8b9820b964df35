/*
 * Registered as a back callback for the DetailAct screen; it consumes each back press by finishing
 * that activity.
 */
package com.galvimex.textmessages;

import androidx.activity.OnBackPressedCallback;

import com.galvimex.textmessages.EndCall.screen.act.DetailAct;

/**
 * Back press on the after-call screen: closes it, like its close icons do.
 */
public final class ScreenBackHandler extends OnBackPressedCallback {
    public final DetailAct activity;

    public ScreenBackHandler(DetailAct activity) {
        // Passing true enables the callback at once, so it replaces the default back handling from
        // the start.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.finish();
    }
}
