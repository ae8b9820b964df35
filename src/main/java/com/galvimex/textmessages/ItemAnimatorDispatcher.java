package com.galvimex.textmessages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes RecyclerView appearance and disappearance callbacks to ListItemAnimator; each IntPair
 * holds left and top.
 */
public final class ItemAnimatorDispatcher {
    public final RecyclerView recyclerView;

    public ItemAnimatorDispatcher(RecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
    }

    public void animateAppearance(BaseViewHolder baseViewHolder, IntPair preInfo, IntPair postInfo) {
        RecyclerView view = this.recyclerView;
        // Keeps the holder out of recycling while it animates.
        baseViewHolder.setIsRecyclable(false);
        // The item animator must be a ListItemAnimator, or the cast throws.
        ListItemAnimator animator = (ListItemAnimator) view.Oooo0oo;
        boolean started;
        // A move runs only when a previous layout exists and differs; new or unmoved items fade in
        // instead.
        if (preInfo != null && (preInfo.first != postInfo.first || preInfo.second != postInfo.second)) {
            started = animator.animateMove(baseViewHolder, preInfo.first, preInfo.second, postInfo.first, postInfo.second);
        } else {
            // Fade the item in from fully transparent.
            animator.resetAnimation(baseViewHolder);
            // Alpha is zeroed before queueing, so the item stays invisible until the queued
            // addition runs.
            baseViewHolder.itemView.setAlpha(0.0F);
            animator.pendingAdditions.add(baseViewHolder);
            started = true;
        }
        if (started) {
            view.OoooO();
        }
    }

    public void animateDisappearance(BaseViewHolder baseViewHolder, IntPair preInfo, IntPair postInfo) {
        RecyclerView view = this.recyclerView;
        view.OooO0o.OooOO0(baseViewHolder);
        view.OooO0o(baseViewHolder);
        baseViewHolder.setIsRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) view.Oooo0oo;
        int fromLeft = preInfo.first;
        int fromTop = preInfo.second;
        View itemView = baseViewHolder.itemView;
        // Without post-layout info, the view's current left and top are the target.
        int toLeft = postInfo == null ? itemView.getLeft() : postInfo.first;
        int toTop = postInfo == null ? itemView.getTop() : postInfo.second;
        boolean started;
        // Removed holders always fade out, even if their position changed. Others are first laid
        // out at the target with their size unchanged, then moved.
        if (!baseViewHolder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
            itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft, itemView.getHeight() + toTop);
            started = animator.animateMove(baseViewHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            animator.resetAnimation(baseViewHolder);
            animator.pendingRemovals.add(baseViewHolder);
            started = true;
        }
        if (started) {
            view.OoooO();
        }
    }
}
