/*
 * Adapts ValueAnimator frame callbacks to an androidx ViewPropertyAnimatorUpdateListener.
 */
package com.galvimex.textmessages;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

/**
 * Turns a property animator's frame updates into view updates for a listener.
 */
public final class UpdateListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final ViewPropertyAnimatorUpdateListener listener;
    public final View view;

    public UpdateListenerAdapter(ViewPropertyAnimatorUpdateListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator is not passed on: on each frame the listener gets only the view, so it must
        // read the animated state from the view itself.
        this.listener.onAnimationUpdate(this.view);
    }
}
