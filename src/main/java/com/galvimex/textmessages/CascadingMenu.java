/*
 * State shared by a cascading popup: the open menus, the handler that submenu hover steps are
 * posted to, and the flag for closing without animation.
 */
package com.galvimex.textmessages;

import android.os.Handler;

import java.util.ArrayList;

/**
 * A popup menu that shows submenus beside their parent. showingMenus lists the open menus from
 * the root outwards.
 */
public final class CascadingMenu {
    public final Handler subMenuHoverHandler;
    public final ArrayList showingMenus = new ArrayList();
    /**
     * Set while a sibling submenu is closed to make room for another, so it closes without
     * animation.
     */
    public boolean shouldCloseImmediately;

    public CascadingMenu(Handler subMenuHoverHandler) {
        this.subMenuHoverHandler = subMenuHoverHandler;
    }
}
