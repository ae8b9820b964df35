/*
 * Wraps one MenuBuilder as an element of a CascadingMenu's open list.
 */
package com.galvimex.textmessages;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One open menu of a CascadingMenu.
 */
public final class CascadingMenuEntry {
    public final MenuBuilder menu;

    public CascadingMenuEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
