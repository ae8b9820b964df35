/*
 * Callback that reports a menu item selection, with whether it was handled, and a change of the
 * menu's mode.
 */
package com.galvimex.textmessages;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when an item of a menu is selected and when the menu changes mode.
 */
public interface MenuChangeCallback {
    /**
     * Returns true when the selection was handled.
     */
    boolean dispatchItemSelected(MenuBuilder menu, MenuItem item);

    void notifyMenuChanged(MenuBuilder menu);
}
