/*
 * Ties one ListView to a ScrollAnimator and to three flags that a frame loop reads and sets.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.ListView;

/**
 * State of the auto-scroll of a list while a finger rests near its edge; DispatchTask kind 5 is
 * its frame loop.
 */
public final class ScrollAnimationTask {
    public final View view;
    public final ListView recyclerView;
    public final ScrollAnimator animator = new ScrollAnimator();
    public boolean running;
    public boolean needsStart;
    public boolean needsCancel;

    public ScrollAnimationTask(ListView list) {
        // view and recyclerView refer to the same list, held under two types.
        this.view = list;
        this.recyclerView = list;
    }

    /** True while the list can still move in the scroll direction. */
    public boolean canContinue() {
        // True when the list can scroll either down (1) or up (-1), so it turns false only once
        // neither direction can move.
        return recyclerView.canScrollList(1) || recyclerView.canScrollList(-1);
    }
}
