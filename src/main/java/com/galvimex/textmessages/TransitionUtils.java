/*
 * Static helpers for fragment transitions; setVisibility casts each element of the list to View.
 */
package com.galvimex.textmessages;

import android.view.View;

import java.util.List;

/**
 * View helpers of fragment transitions.
 */
public final class TransitionUtils {
    private TransitionUtils() {
    }

    /** Sets the visibility of every view in views. */
    public static void setVisibility(int visibility, List views) {
        // Walks from the last element to the first; an empty list does nothing.
        for (int i = views.size() - 1; i >= 0; i--) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }
}
