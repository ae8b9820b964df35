/*
 * Passes each menu-item click from an ActionMenuView to a Toolbar.OnMenuItemClickListener and
 * returns that listener's answer.
 */
package com.galvimex.textmessages;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

/**
 * The click listener a toolbar puts on its menu view: item clicks go to the toolbar's own
 * listener.
 */
public final class ToolbarMenuItemClickListener implements ActionMenuView.OnMenuItemClickListener {
    public final Object toolbar;
    public final Toolbar.OnMenuItemClickListener listener;

    public ToolbarMenuItemClickListener(Toolbar toolbar, Toolbar.OnMenuItemClickListener listener) {
        this.toolbar = toolbar;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // With no listener the click counts as unhandled and false is returned; otherwise the
        // listener's own boolean decides whether the click was consumed.
        return this.listener != null && this.listener.onMenuItemClick(item);
    }
}
