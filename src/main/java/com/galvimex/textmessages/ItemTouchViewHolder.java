/*
 * Drives one release animation with a ValueAnimator that runs from 0 to 1, whose update listener
 * copies the fraction. update turns that fraction into x and y between the start and the target.
 * start makes the holder unrecyclable, and the end callback makes it recyclable again, once.
 */
package com.galvimex.textmessages;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * The animation that moves a swiped or dragged row back to its place, or off the screen, after
 * the finger is lifted. The swipe helper keeps these in its recover list and waits for every one
 * to finish before acting on a swipe.
 */
public class ItemTouchViewHolder implements Animator.AnimatorListener {
    public final BaseViewHolder viewHolder;
    public final int animationType;
    public final int actionState;
    public final float startDx;
    public final float startDy;
    public final float targetX;
    public final float targetY;
    public final ValueAnimator valueAnimator;
    public float x;
    public float y;
    public float fraction;
    /** Set when a newer gesture took over the row, so this animation's outcome is dropped. */
    public boolean overridden;
    public boolean pendingCleanup;
    public boolean finished;

    public ItemTouchViewHolder(BaseViewHolder viewHolder, int animationType, int actionState, float startDx, float startDy, float targetX, float targetY) {
        this.viewHolder = viewHolder;
        this.animationType = animationType;
        this.actionState = actionState;
        this.startDx = startDx;
        this.startDy = startDy;
        this.targetX = targetX;
        this.targetY = targetY;
        this.valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Only the fraction is stored on each frame; x and y change only when update is called.
        this.valueAnimator.addUpdateListener(animation -> this.fraction = animation.getAnimatedFraction());
        this.valueAnimator.setTarget(viewHolder.itemView);
        this.valueAnimator.addListener(this);
        this.fraction = 0f;
    }

    public void setDuration(long duration) {
        valueAnimator.setDuration(duration);
    }

    public void start() {
        // Pairs with the setIsRecyclable(true) in onAnimationEnd, so RecyclerView keeps this
        // holder while it moves.
        viewHolder.setIsRecyclable(false);
        valueAnimator.start();
    }

    public void cancel() {
        valueAnimator.cancel();
    }

    /** Moves x and y to the point the current fraction gives between the start and the target. */
    public void update() {
        // For example, startDx 0, targetX 300 and fraction 0.25 give x = 75. When the start equals
        // the target on an axis, that axis takes the view's current translation instead.
        x = startDx == targetX ? viewHolder.itemView.getTranslationX() : startDx + fraction * (targetX - startDx);
        y = startDy == targetY ? viewHolder.itemView.getTranslationY() : startDy + fraction * (targetY - startDy);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The finished guard makes recyclability come back only once, even if the end is reported
        // again.
        if (!finished) {
            viewHolder.setIsRecyclable(true);
        }
        finished = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled animation counts as complete, so a following update places the row at its
        // target; Android then also reports the end, which restores recyclability.
        fraction = 1f;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
