/*
 * Pairs a Drawable with a wrapper around the ValueAnimator that drives it, plus a completion flag.
 */
package com.galvimex.textmessages;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * A drawable driven by an animation, and whether that animation was last seen complete.
 */
public final class AnimatedDrawable {
    public final Drawable drawable;
    public final Animation animation;
    /**
     * Starts false; no code in this class changes it.
     */
    public boolean complete;

    public AnimatedDrawable(Drawable drawable, ValueAnimator animator) {
        this.drawable = drawable;
        this.animation = new Animation(animator);
    }

    /** The animation's progress, 0 to 1. */
    public static final class Animation {
        public final ValueAnimator animator;

        public Animation(ValueAnimator animator) {
            this.animator = animator;
        }

        public float getProgress() {
            // Reads the fraction from the animator's most recent frame, so it moves only as the
            // animator runs.
            return this.animator.getAnimatedFraction();
        }
    }
}
