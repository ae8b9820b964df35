/*
 * Groups view animations so they start and cancel together, applying a shared duration,
 * interpolator and update listener at start. The started flag turns a repeated start, or a cancel
 * before any start, into a no-op.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimatorSet {
    public Interpolator interpolator;
    public AnimationSetListener listener;
    /**
     * -1 means no shared duration, so each animation keeps its own; start applies any value of 0
     * or more, including 0.
     */
    public long duration = -1L;
    public final ViewAnimator updateListener = new ViewAnimator(this);
    public boolean started;
    public final ArrayList animators = new ArrayList();

    public final void cancel() {
        if (!this.started) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ((ViewAnimation) it.next()).cancel();
        }
        this.started = false;
    }

    public final void start() {
        if (this.started) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ViewAnimation animation = (ViewAnimation) it.next();
            long duration = this.duration;
            if (duration >= 0L) {
                animation.setDuration(duration);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // Animations hold their views weakly, so a collected view is skipped both for the
                // interpolator and for starting.
                View view = (View) animation.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The shared updateListener is attached only when a listener has been set.
            if (this.listener != null) {
                animation.setListener(this.updateListener);
            }
            View target = (View) animation.viewRef.get();
            if (target != null) {
                target.animate().start();
            }
        }
        // The flag is set only after every animation has been handled, and cancel clears it again.
        this.started = true;
    }
}
