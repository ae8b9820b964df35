/*
 * Listener that runs on every frame of the action bar's slide animation and invalidates the
 * container's parent so the moving bar is redrawn. It does nothing when the parent is not a View.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

/**
 * Redraws the action bar container's parent on each frame of the bar's slide.
 */
public final class ContainerUpdateListener implements ViewPropertyAnimatorUpdateListener {
    public final ActionBarDelegate bar;

    public ContainerUpdateListener(ActionBarDelegate bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(View view) {
        ViewParent parent = this.bar.actionBarContainer.getParent();
        if (parent instanceof View) {
            ((View) parent).invalidate();
        }
    }
}
