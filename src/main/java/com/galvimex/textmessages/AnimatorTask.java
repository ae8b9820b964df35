/*
 * Couples a ValueAnimator with a phase number that callers step through.
 */
package com.galvimex.textmessages;

import android.animation.ValueAnimator;

/**
 * A float animator with its phase: 0 idle, 1 running in, 2 shown, 3 running out. DispatchTask
 * kind 18 animates it back to 0.
 */
public final class AnimatorTask {
    public final ValueAnimator animator;
    /**
     * Starts at 0, idle, as an unassigned int.
     */
    public int state;

    public AnimatorTask(ValueAnimator animator) {
        this.animator = animator;
    }
}
