/*
 * Listens for animation updates and asks the wrapped drawable to redraw only when its completed
 * state changes.
 */
package com.galvimex.textmessages;

/** Invalidates the drawable whenever the animation's completed state changes. */
public final class DrawableInvalidateListener implements AnimationUpdateListener {
    public final AnimatedDrawable animatedDrawable;

    public DrawableInvalidateListener(AnimatedDrawable avd) {
        this.animatedDrawable = avd;
    }

    @Override
    public final void onAnimationUpdate() {
        AnimatedDrawable avd = animatedDrawable;
        // Exact float comparison: only progress of exactly 1.0 counts as complete.
        boolean complete = avd.animation.getProgress() == 1.0f;
        if (complete != avd.complete) {
            avd.complete = complete;
            avd.drawable.invalidateSelf();
        }
    }
}
