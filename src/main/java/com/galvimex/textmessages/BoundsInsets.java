/*
 * Insets for the four edges, with a readable toString.
 */
package com.galvimex.textmessages;

/**
 * Distances from the four edges of a window, one end of the range an inset animation moves
 * through.
 */
public final class BoundsInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public BoundsInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        // For example, left 0, top 24, right 0 and bottom 48 print as Insets{left=0, top=24,
        // right=0, bottom=48}.
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
