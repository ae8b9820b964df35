package com.galvimex.textmessages;

import android.content.DialogInterface;

import com.galvimex.textmessages.screens.MainScreen;

public final class ScreenDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final MainScreen screen;

    public ScreenDismissListener(MainScreen mainScreen, int i) {
        this.mode = i;
        this.screen = mainScreen;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every mode does the same thing: on any dismiss, the main screen's data listener
        // refreshes.
        switch (this.mode) {
            case 0:
                this.screen.dataListener.onDataChanged();
                return;
            default:
                this.screen.dataListener.onDataChanged();
                return;
        }
    }
}
