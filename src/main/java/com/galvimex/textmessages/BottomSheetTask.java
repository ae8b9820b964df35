/*
 * Holds a settling sheet's drag helper and target state. settle posts a DispatchTask of kind 8,
 * carrying this task, to run on the view's next animation frame.
 */
package com.galvimex.textmessages;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Drives a bottom sheet that is settling toward targetState, one animation frame at a time
 * (DispatchTask kind 8).
 */
public final class BottomSheetTask {
    public final Object behavior;
    public final ViewDragHelper dragHelper;
    public View view;
    public int targetState;
    public boolean posted;

    public BottomSheetTask(Object behavior, ViewDragHelper dragHelper) {
        this.behavior = behavior;
        this.dragHelper = dragHelper;
    }

    /** Posts the next frame on view, once. */
    public void settle(View view) {
        this.view = view;
        // While posted is true, later calls only replace view and post nothing, so at most one
        // frame callback is queued through this task.
        if (!posted) {
            posted = true;
            ViewCompat.postOnAnimation(view, new DispatchTask(this, 8));
        }
    }
}
