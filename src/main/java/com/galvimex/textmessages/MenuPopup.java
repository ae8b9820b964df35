/*
 * Wraps a PopupWindow and records why it was closed before dismissing it.
 */
package com.galvimex.textmessages;

import android.widget.PopupWindow;

/**
 * A popup menu shown in a PopupWindow; an item click runs its action and closes it.
 */
public final class MenuPopup {
    public final PopupWindow window;
    /**
     * Stays -1 until close runs, then holds the last reason passed in.
     */
    public int closeReason = -1;

    public MenuPopup(PopupWindow window) {
        this.window = window;
    }

    /** Dismisses the popup; reason 1 means an item was chosen. */
    public void close(int reason) {
        // Recorded before dismiss so that dismiss listeners can already read the reason.
        closeReason = reason;
        window.dismiss();
    }
}
