/*
 * Lightweight menu item for a toolbar, carrying its own expanded flag and owning menu instead of
 * being managed by a full menu.
 */
package com.galvimex.textmessages;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A menu item of a toolbar: the toolbar's title item (sent to the window callback when the
 * navigation area is tapped) or an item whose action view the toolbar can expand in place.
 */
public class MenuItemImpl extends ActionMenuItem {
    public MenuBuilder menu;
    public boolean isActionViewExpanded;

    /** The title item, with id android.R.id.home. */
    public MenuItemImpl(Context context, CharSequence title) {
        // Group, category order and ordering are all 0, so only the home id and the title set this
        // item apart.
        super(context, 0, android.R.id.home, 0, 0, title);
    }

    @Override
    public boolean isActionViewExpanded() {
        // Reports the field as it was last set; the item changes nothing here when it expands or
        // collapses.
        return isActionViewExpanded;
    }
}
