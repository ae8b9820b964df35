/*
 * Holds the state for scrolling a list while an item is dragged past its edge: the list, the swipe
 * callback, the dragged holder, its start and offset, the insets and the scroll runnable. The
 * fields are public and mutable and are set outside this class.
 */
package com.galvimex.textmessages;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list while a dragged item is held past its edge (DispatchTask kind 23): target is
 * the dragged holder, start plus delta its position.
 */
public final class RecyclerScrollTask {
    public final RecyclerView recyclerView;
    public final SwipeCallback helper;
    public RecyclerView.ViewHolder target;
    /**
     * Starts at Long.MIN_VALUE, below any clock reading.
     */
    public long lastTime = Long.MIN_VALUE;
    public Rect insets;
    public float startX;
    public float startY;
    public float deltaX;
    public float deltaY;
    public Runnable scrollRunnable;

    public RecyclerScrollTask(RecyclerView recyclerView, SwipeCallback helper) {
        this.recyclerView = recyclerView;
        this.helper = helper;
    }

    /** After a scroll frame the held item has moved with the list; nothing else to update. */
    public void onItemScrolled(RecyclerView.ViewHolder holder) {
        // Requests a redraw of the whole list so the dragged item is drawn at its new place.
        recyclerView.invalidate();
    }
}
