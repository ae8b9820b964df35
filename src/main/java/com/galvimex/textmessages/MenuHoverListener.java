/*
 * Callback for pointer enter and leave events on popup menu items, with the menu and item
 * concerned.
 */
package com.galvimex.textmessages;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Told when the pointer enters or leaves an item of a popup menu.
 */
public interface MenuHoverListener {
    /**
     * Called with the menu and item when the pointer enters that item.
     */
    void postCallback(MenuBuilder menu, MenuItemImpl item);

    /**
     * Called with the same pair when the pointer leaves, to drop what postCallback set up.
     */
    void cancelCallbacks(MenuBuilder menu, MenuItemImpl item);
}
