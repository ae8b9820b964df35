/*
 * Starts RecyclerView item animations directly on its DefaultItemAnimator, reaching non-public
 * fields and methods by name through HiddenMembers. An appearing item moves if it has an earlier
 * position that differs; otherwise it is reset, made transparent and queued as a pending addition.
 * A disappearing item is first taken out of the recycler's scrap and registered as an animating
 * view, then either moves or is queued as a pending removal. Each path ends by having the
 * RecyclerView post its animation runner, so queued work actually runs.
 */
package com.galvimex.textmessages;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Passes RecyclerView appearance and disappearance callbacks to DefaultItemAnimator; each IntPair
 * holds left and top.
 */
public final class ItemAnimatorDispatcher {
    public final RecyclerView recyclerView;

    public ItemAnimatorDispatcher(RecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
    }

    public void animateAppearance(BaseViewHolder baseViewHolder, IntPair preInfo, IntPair postInfo) {
        RecyclerView view = this.recyclerView;
        // Keeps the holder from being reused for another item while its animation is pending.
        baseViewHolder.setIsRecyclable(false);
        // The item animator must be a DefaultItemAnimator, or the cast throws.
        DefaultItemAnimator animator = (DefaultItemAnimator) view.getItemAnimator();
        boolean started;
        // A null preInfo means there is no earlier position, so the item fades in. For example,
        // pre (0,100) and post (0,200) cause a move. postInfo is read only on the move path.
        if (preInfo != null && (preInfo.first != postInfo.first || preInfo.second != postInfo.second)) {
            started = animator.animateMove(baseViewHolder, preInfo.first, preInfo.second, postInfo.first, postInfo.second);
        } else {
            // Fade the item in from fully transparent.
            HiddenMembers.call(animator, "resetAnimation", baseViewHolder);
            baseViewHolder.itemView.setAlpha(0.0F);
            ((ArrayList) HiddenMembers.get(animator, "mPendingAdditions")).add(baseViewHolder);
            started = true;
        }
        // The queueing path always counts as started; the move path relies on the value that
        // animateMove returns.
        if (started) {
            HiddenMembers.call(view, "postAnimationRunner");
        }
    }

    public void animateDisappearance(BaseViewHolder baseViewHolder, IntPair preInfo, IntPair postInfo) {
        RecyclerView view = this.recyclerView;
        // Unscrapping and then registering the view as animating keeps it attached to the
        // RecyclerView while it animates out.
        HiddenMembers.call(HiddenMembers.get(view, "mRecycler"), "unscrapView", baseViewHolder);
        HiddenMembers.call(view, "addAnimatingView", baseViewHolder);
        baseViewHolder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator) view.getItemAnimator();
        int fromLeft = preInfo.first;
        int fromTop = preInfo.second;
        View itemView = baseViewHolder.itemView;
        // Without post-layout info, the view's current left and top become the target, so the item
        // moves only if its start position differs from those.
        int toLeft = postInfo == null ? itemView.getLeft() : postInfo.first;
        int toTop = postInfo == null ? itemView.getTop() : postInfo.second;
        boolean started;
        // A removed holder is never moved; it is always queued as a pending removal.
        if (!baseViewHolder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
            // The view is laid out at its target first, so animateMove can animate it from the old
            // offset back to that position.
            itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft, itemView.getHeight() + toTop);
            started = animator.animateMove(baseViewHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // Ends any animation already running on this holder before queuing the removal, so the
            // two animations do not overlap.
            HiddenMembers.call(animator, "resetAnimation", baseViewHolder);
            ((ArrayList) HiddenMembers.get(animator, "mPendingRemovals")).add(baseViewHolder);
            started = true;
        }
        if (started) {
            HiddenMembers.call(view, "postAnimationRunner");
        }
    }
}
