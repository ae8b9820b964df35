/*
 * Callback for a presented menu closing and a submenu being opened.
 */
package com.galvimex.textmessages;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a presented menu closes and when a submenu opens.
 */
public interface MenuPresenterListener {
    void attachLeaf(MenuBuilder menu, boolean allMenusAreClosing);

    /**
     * Returns whether the callback handled opening the menu.
     */
    boolean openOptionsMenu(MenuBuilder menu);
}
