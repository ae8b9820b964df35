/*
 * Holds the layout, its drag helper and the edge to peek. findDrawer resolves which child sits at
 * an edge; peeking and childrenCanceled are mutable flags for the peek in progress.
 */
package com.galvimex.textmessages;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.customview.widget.ViewDragHelper;

/**
 * Peeks the drawer at one edge of a DrawerLayout after a long touch there (DispatchTask kind 16).
 */
public final class DrawerTask {
    public final DrawerLayout drawerLayout;
    public final ViewDragHelper dragHelper;
    public final int gravity;
    public boolean peeking;
    public boolean childrenCanceled;

    public DrawerTask(DrawerLayout drawerLayout, ViewDragHelper dragHelper, int gravity) {
        this.drawerLayout = drawerLayout;
        this.dragHelper = dragHelper;
        this.gravity = gravity;
    }

    /** The drawer child at the given absolute edge (Gravity.LEFT or RIGHT), or null. */
    public View findDrawer(int edge) {
        // Both sides go through getAbsoluteGravity with the layout direction, so START and END
        // match the correct side; in a right-to-left layout, START resolves to RIGHT.
        int absolute = GravityCompat.getAbsoluteGravity(edge, drawerLayout.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            View child = drawerLayout.getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            int childAbsolute = GravityCompat.getAbsoluteGravity(childGravity, drawerLayout.getLayoutDirection());
            // Only horizontal bits are compared, so vertical gravity in a child's params does not
            // block a match, and the first matching child wins.
            if ((childAbsolute & Gravity.HORIZONTAL_GRAVITY_MASK) == absolute) {
                return child;
            }
        }
        return null;
    }
}
