/*
 * Links two RecyclerView callbacks through the hasScrolled flag. Any movement sets the flag, and
 * the next idle state clears it and calls the owner exactly once.
 */
package com.galvimex.textmessages;

import androidx.recyclerview.widget.RecyclerView;

// Notifies the owner once scrolling comes to rest after the list actually moved.
public final class ScrollTracker extends RecyclerView.OnScrollListener {
    public final ScrollOwner owner;
    public boolean hasScrolled;

    public ScrollTracker(ScrollOwner owner) {
        this.owner = owner;
        this.hasScrolled = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int newState) {
        // State 0 is SCROLL_STATE_IDLE. Going idle without any movement since the last callback
        // does nothing.
        if (newState == 0 && this.hasScrolled) {
            this.hasScrolled = false;
            this.owner.onScrollIdle();
        }
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        // A callback with both deltas zero is not counted as movement.
        if (dx != 0 || dy != 0) {
            this.hasScrolled = true;
        }
    }
}
