/*
 * Contract between a menu and the view that shows its items, covering setup, refresh, closing,
 * submenus and action-view expansion.
 */
package com.galvimex.textmessages;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * Shows a menu's items somewhere and expands or collapses an item's action view.
 */
public interface MenuPresenter {
    /**
     * Binds the presenter to a context and the menu it shows.
     */
    void initForMenu(Context context, MenuBuilder menu);

    void updateMenuView();

    /**
     * allMenusAreClosing tells whether the whole menu tree is closing, not only this menu.
     */
    void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing);

    /**
     * Returns whether the presenter handled the submenu.
     */
    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    boolean flagActionItems();

    /**
     * Returns whether the item's action view was expanded; collapseItemActionView returns the same
     * for collapsing.
     */
    boolean expandItemActionView(MenuItemImpl item);

    boolean collapseItemActionView(MenuItemImpl item);
}
