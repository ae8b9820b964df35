package com.galvimex.textmessages;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Drives a side sheet that is settling toward targetState, one animation frame at a time
 * (RunnableTask kind 22).
 */
public final class SideSheetSettle {
    /**
     * Typed Object; the drag helper and the view are what drive each frame.
     */
    public final Object sheet;
    public final View view;
    public final ViewDragHelper dragHelper;
    public int targetState;
    public boolean pending;

    public SideSheetSettle(Object sheet, View view, ViewDragHelper dragHelper) {
        this.sheet = sheet;
        this.view = view;
        this.dragHelper = dragHelper;
    }

    /** Posts the next frame toward state, once. */
    public void settle(int state) {
        // Always records the latest requested state, even when a frame is already posted.
        targetState = state;
        // While pending stays true, further calls only change targetState and post nothing, so at
        // most one frame runnable is queued from here.
        if (!pending) {
            pending = true;
            ViewCompat.postOnAnimation(view, new RunnableTask(this, 22));
        }
    }
}
