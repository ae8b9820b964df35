/*
 * Wraps a window and reports the closing of the action menu to its callback once per close. The
 * flag guards against a callback that closes the menu again from inside onPanelClosed.
 */
package com.galvimex.textmessages;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The part of an activity's compat delegate that its action menu callbacks use: the window, and
 * closing the action menu.
 */
public final class CompatDelegate {
    public final Window window;
    /**
     * Set while the close is reported, so a close triggered by that report is not reported again.
     */
    public boolean closingActionMenu;

    public CompatDelegate(Window window) {
        this.window = window;
    }

    /**
     * Tells the window callback that the action bar panel (feature 108) closed with this menu.
     */
    public final void checkCloseActionMenu(MenuBuilder menu) {
        // A re-entrant call made while the report is in flight returns here, which stops an
        // endless close-and-report cycle.
        if (this.closingActionMenu) {
            return;
        }
        this.closingActionMenu = true;
        Window.Callback callback = this.window.getCallback();
        // A window may have no callback; then nobody is told, but the flag is still reset.
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        this.closingActionMenu = false;
    }
}
