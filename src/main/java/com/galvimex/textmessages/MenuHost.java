/*
 * Wraps a toolbar as an action bar: it snapshots the title and routes navigation taps to a
 * MenuClickHandler that holds this host.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar used as an activity's action bar: its title, the window callback that menu items are
 * reported to, and whether the options menu has been prepared.
 */
public final class MenuHost {
    public final Toolbar toolbar;
    public final View view;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;

    public MenuHost(Toolbar toolbar) {
        this.toolbar = toolbar;
        // Refers to the same toolbar object, seen as a plain View.
        this.view = toolbar;
        // Copied once, so a later change to the toolbar's title does not update this field.
        this.title = toolbar.getTitle();
        // The handler is given this host, so it can read windowCallback and title when a tap
        // happens.
        toolbar.setNavigationOnClickListener(new MenuClickHandler(this));
    }
}
