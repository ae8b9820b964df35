/*
 * Keeps a weak reference to a view, and on every call fetches view.animate() and applies one
 * setting to it. The view returns the same ViewPropertyAnimator each time, so successive calls
 * build up one animation. Once the view is collected, every method returns without doing anything.
 */
package com.galvimex.textmessages;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

/**
 * A handle on one view's property animator. The view is held weakly; once it is collected every
 * call does nothing.
 */
public final class ViewAnimation {
    /**
     * Held weakly because ViewCompatCache keeps this object as a WeakHashMap value keyed by the
     * view; a strong reference here would keep that key, and so the entry, alive.
     */
    public final WeakReference viewRef;

    public ViewAnimation(View view) {
        this.viewRef = new WeakReference(view);
    }

    private ViewPropertyAnimator animator() {
        View view = (View) this.viewRef.get();
        // Returns null once the view has been collected, and every caller checks for that.
        return view != null ? view.animate() : null;
    }

    public void translationY(float value) {
        ViewPropertyAnimator animator = animator();
        if (animator != null) {
            // These calls only set target values; the ViewPropertyAnimator starts the animation on
            // the next frame by itself.
            animator.translationY(value);
        }
    }

    public void alpha(float value) {
        ViewPropertyAnimator animator = animator();
        if (animator != null) {
            animator.alpha(value);
        }
    }

    public void setDuration(long duration) {
        ViewPropertyAnimator animator = animator();
        if (animator != null) {
            animator.setDuration(duration);
        }
    }

    public void cancel() {
        ViewPropertyAnimator animator = animator();
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Passes the animator's start, end and repeat to listener; null removes the listener.
     */
    public void setListener(final CoroutineScopes listener) {
        ViewPropertyAnimator animator = animator();
        if (animator == null) {
            return;
        }
        if (listener == null) {
            // Null clears any listener set earlier on the view's animator.
            animator.setListener(null);
            return;
        }
        // Each event is passed on as a call with no arguments on the CoroutineScopes listener;
        // cancel is not passed on, because onAnimationCancel is not overridden.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }
}
