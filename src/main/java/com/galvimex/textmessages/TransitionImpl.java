/*
 * Base class of the transition implementations; its static getBoundsOnScreen turns a view's
 * on-screen position and size into a Rect.
 */
package com.galvimex.textmessages;

import android.graphics.Rect;
import android.view.View;

/**
 * Fragment transition support: the helpers shared by the transition implementations.
 */
public abstract class TransitionImpl {
    /**
     * Puts the view's bounds in screen coordinates into epicenter. A view that is not attached
     * leaves epicenter unchanged.
     */
    public static void getBoundsOnScreen(View view, Rect epicenter) {
        if (view.isAttachedToWindow()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // A 100 by 40 view at screen point (20, 300) gives the rect (20, 300, 120, 340).
            epicenter.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }
    }
}
