/*
 * Lets a class listen to a DrawerLayout by implementing only the callbacks it needs, since every
 * DrawerListener method has an empty default.
 */
package com.galvimex.textmessages;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A drawer listener that reacts to nothing unless it overrides a callback.
 */
public interface ScreenBinder extends DrawerLayout.DrawerListener {
    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    default void onDrawerOpened(View drawerView) {
    }

    @Override
    default void onDrawerClosed(View drawerView) {
    }

    /**
     * newState is one of DrawerLayout's STATE_ constants and is ignored by default.
     */
    @Override
    default void onDrawerStateChanged(int newState) {
    }
}
