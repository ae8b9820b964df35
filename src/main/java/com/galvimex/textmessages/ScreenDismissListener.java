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
        // Every mode does the same thing: on any dismiss, the main screen's list redraws, which
        // puts back a row a swipe moved.
        switch (this.mode) {
            case 0:
                this.screen.adapter.notifyDataSetChanged();
                return;
            default:
                this.screen.adapter.notifyDataSetChanged();
                return;
        }
    }
}
