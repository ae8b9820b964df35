/*
 * A runnable holding the menu state captured when it was posted. run first closes the cascading
 * popup's following submenu, if any, and then opens the hovered item's submenu.
 */
package com.galvimex.textmessages;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Posted when the pointer rests on an item of a cascading menu: closes the submenu shown after
 * that menu, then opens the item's own submenu.
 */
public final class SubMenuOpenTask implements Runnable {
    public final AppSettings owner;
    public final CascadingMenuEntry next;
    public final MenuItemImpl item;
    public final MenuBuilder menu;

    public SubMenuOpenTask(AppSettings owner, CascadingMenuEntry next, MenuItemImpl item, MenuBuilder menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public final void run() {
        // owner.target is cast to CascadingMenu, so the owner must hold that popup when the task
        // runs.
        CascadingMenu popup = (CascadingMenu) this.owner.target;
        if (this.next != null) {
            // shouldCloseImmediately is true only during this close call and is reset right after,
            // so it affects this close alone.
            popup.shouldCloseImmediately = true;
            this.next.menu.close(false);
            popup.shouldCloseImmediately = false;
        }
        // 4 keeps the parent menu open while the submenu opens.
        if (this.item.isEnabled() && this.item.hasSubMenu()) {
            this.menu.performItemAction(this.item, 4);
        }
    }
}
