/*
 * Four callbacks, one per kind of change; a move shifts a single item from one position to
 * another.
 */
package com.galvimex.textmessages;

/**
 * Receives the ranges a list update changed, inserted, removed or moved.
 */
public interface ListUpdateListener {
    void onRangeChanged(int position, int count);

    void onRangeMoved(int fromPosition, int toPosition);

    void onRangeInserted(int position, int count);

    void onRangeRemoved(int position, int count);
}
