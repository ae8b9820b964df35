/*
 * An ItemTouchHelper whose callback, Actions, is built with it and points back to it. Actions
 * passes movement flags, row drawing, view reset and edge scrolling to the screen's SwipeCallback,
 * and turns a finished swipe into a DispatchRunnable2 run on the spot. The helper also keeps the
 * list it was attached to.
 */
package com.galvimex.textmessages;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The swipe helper of the conversation list. Swipe directions, drawing and edge scrolling come
 * from the screen's SwipeCallback; a finished swipe runs the screen's swipe action through
 * DispatchRunnable2 kind 3.
 */
public final class SwipeItemTouchHelper extends ItemTouchHelper {
    public final SwipeCallback swipeCallback;
    public final ArrayList pendingHolders = new ArrayList();
    public RecyclerView recyclerView;

    public SwipeItemTouchHelper(SwipeCallback swipeCallback) {
        // The one-slot array lets the Actions made inside the super call be reached again after
        // it, since a constructor cannot use this before super returns.
        this(swipeCallback, new Actions[1]);
    }

    private SwipeItemTouchHelper(SwipeCallback swipeCallback, Actions[] slot) {
        // The assignment inside the argument stores the new Actions in the slot while passing it
        // to ItemTouchHelper.
        super(slot[0] = new Actions(swipeCallback));
        this.swipeCallback = swipeCallback;
        // Set before the constructor returns, so helper is already set by the time the helper can
        // be attached and a swipe delivered.
        slot[0].helper = this;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        // Stored after super attaches, so it names the list the touch handling is on; passing null
        // detaches and also stores null.
        this.recyclerView = recyclerView;
    }

    /** What the list lets a row do, and what happens when it is done. */
    static final class Actions extends ItemTouchHelper.Callback {
        final SwipeCallback swipeCallback;
        SwipeItemTouchHelper helper;

        Actions(SwipeCallback swipeCallback) {
            this.swipeCallback = swipeCallback;
        }

        /** Rows are never dragged; they swipe the ways in the screen's flags (4 left, 8 right). */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // makeMovementFlags takes drag flags 0 and the screen's swipe flags, e.g. second of 4
            // | 8 = 12 allows both sides and 4 allows only left.
            return makeMovementFlags(0, swipeCallback.second);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // With no drag flags a move never starts, and returning false refuses any move as
            // well.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The record carries the swiped holder and ACTION_STATE_SWIPE; all four offsets are
            // zero.
            ItemTouchViewHolder swiped = new ItemTouchViewHolder((BaseViewHolder) viewHolder, 2, ACTION_STATE_SWIPE, 0f, 0f, 0f, 0f);
            swiped.finished = true;
            // run is called directly on the thread that delivered onSwiped, so the swipe action
            // finishes before this callback returns.
            new DispatchRunnable2(helper, swiped, direction, 3, false).run();
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // All drawing is handed to the screen, both while the row follows the finger and
            // afterwards, as isCurrentlyActive tells.
            swipeCallback.drawItemSwipe(c, recyclerView, (BaseViewHolder) viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // resetItemView is static, so the row view is reset without going through the screen's
            // callback instance.
            SwipeCallback.resetItemView((BaseViewHolder) viewHolder);
        }

        @Override
        public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
            // The screen's scroll curve gets view size, overflow and elapsed time; the list's
            // totalSize is not among its inputs.
            return swipeCallback.interpolateScrollDistance(recyclerView, viewSize, viewSizeOutOfBounds, msSinceStartScroll);
        }
    }
}
