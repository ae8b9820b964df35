/*
 * Every default method casts this to ActionBarDelegate and reads or writes its hidden,
 * animateContentView and currentAnimation fields directly. Only ActionBarDelegate may implement
 * it: any other class gets a ClassCastException on the first system callback.
 */
package com.galvimex.textmessages;

import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * ActionBarDelegate's side of the overlay layout's callback: the system hides and shows the bar,
 * turns content animations on and off, and content scrolling stops a running slide.
 */
public interface DecorVisibilityCallback extends ActionBarOverlayLayout.ActionBarVisibilityCallback {

    @Override
    default void onWindowVisibilityChanged(int visibility) {
    }

    @Override
    default void showForSystem() {
        ActionBarDelegate bar = (ActionBarDelegate) this;
        // An animation starts only when the state really changes, so repeated show or hide calls
        // do not restart the slide.
        if (bar.hidden) {
            bar.hidden = false;
            bar.animateVisibility(true);
        }
    }

    @Override
    default void hideForSystem() {
        ActionBarDelegate bar = (ActionBarDelegate) this;
        if (!bar.hidden) {
            bar.hidden = true;
            bar.animateVisibility(true);
        }
    }

    @Override
    default void enableContentAnimations(boolean enabled) {
        ((ActionBarDelegate) this).animateContentView = enabled;
    }

    @Override
    default void onContentScrollStarted() {
        ActionBarDelegate bar = (ActionBarDelegate) this;
        // Cancelling and clearing the slide lets content scrolling take over; the null check makes
        // a second scroll start a no-op.
        if (bar.currentAnimation != null) {
            bar.currentAnimation.cancel();
            bar.currentAnimation = null;
        }
    }

    @Override
    default void onContentScrollStopped() {
    }
}
