/*
 * Reacts to animation callbacks in one of two modes chosen by the constructor. In mode 0 it shows
 * a MenuHost view on start and, on end, applies the visibility given at construction unless a
 * repeat was seen. In mode 1 it forwards a ViewAnimatorSet's start once, and its end only after
 * every animator in the set has ended, then resets for the next run.
 */
package com.galvimex.textmessages;

import android.view.View;

public final class ViewAnimator extends CoroutineScopes {
    // 0: drives the visibility of a MenuHost view, 1: tracks the animators of a ViewAnimatorSet
    public final int mode;

    public final Object target;
    /**
     * Mode 0: the visibility applied on end. Mode 1: how many animators have ended in the current
     * run.
     */
    public int index;
    /**
     * Mode 0: a repeat was seen. Mode 1: the set listener has already been told of the start.
     */
    public boolean started;

    public ViewAnimator(MenuHost menuHost, int visibility) {
        this.mode = 0;
        this.target = menuHost;
        this.index = visibility;
        this.started = false;
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.mode) {
            case 0:
                if (this.started) {
                    return;
                }
                ((MenuHost) this.target).view.setVisibility(this.index);
                return;
            default:
                this.index++;
                ViewAnimatorSet viewAnimatorSet = (ViewAnimatorSet) this.target;
                // With three animators, the first two ends only count up; the third makes index 3,
                // notifies the listener and resets both started flags.
                if (this.index == viewAnimatorSet.animators.size()) {
                    AnimationSetListener setListener = viewAnimatorSet.listener;
                    if (setListener != null) {
                        setListener.onAnimationEnd();
                    }
                    this.index = 0;
                    this.started = false;
                    viewAnimatorSet.started = false;
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationRepeat() {
        switch (this.mode) {
            case 0:
                this.started = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart() {
        switch (this.mode) {
            case 0:
                ((MenuHost) this.target).view.setVisibility(View.VISIBLE);
                return;
            default:
                if (this.started) {
                    return;
                }
                this.started = true;
                AnimationSetListener setListener = ((ViewAnimatorSet) this.target).listener;
                if (setListener != null) {
                    setListener.onAnimationStart();
                    return;
                }
                return;
        }
    }

    public ViewAnimator(ViewAnimatorSet viewAnimatorSet) {
        this.mode = 1;
        this.target = viewAnimatorSet;
        this.started = false;
        this.index = 0;
    }
}
