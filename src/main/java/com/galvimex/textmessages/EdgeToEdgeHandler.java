/*
 * setWindow records the window and captures its light-status-bar flag at the moment it is
 * attached.
 */
package com.galvimex.textmessages;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Keeps the window an edge-to-edge bottom sheet draws under, and whether that window's status bar
 * used light icons when it was attached, so the sheet can restore them.
 */
public final class EdgeToEdgeHandler {
    public Window window;
    public boolean lightStatusBar;

    /**
     * A null window (the dialog left its window) clears the reference.
     */
    public void setWindow(Window window) {
        // Setting the same window again returns early, so a later change to the icons does not
        // overwrite the flag read at first attach.
        if (this.window == window) {
            return;
        }
        this.window = window;
        // A null window keeps the last flag read.
        if (window != null) {
            lightStatusBar = WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars();
        }
    }
}
