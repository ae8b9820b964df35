/*
 * Immutable holder of two ints with a readable toString; equals is not overridden, so two pairs
 * with the same numbers are still different objects.
 */
package com.galvimex.textmessages;

/**
 * Two ints read together: an item's left and top for the item animator, or a queue element's
 * file position and length for QueueFile.
 */
public final class IntPair {
    /** The element QueueFile reads at position 0: no position and no length. */
    public static final IntPair EMPTY = new IntPair(0, 0);

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        // For example, new IntPair(3, 7) prints IntPair[first=3, second=7].
        return "IntPair[first=" + this.first + ", second=" + this.second + "]";
    }
}
