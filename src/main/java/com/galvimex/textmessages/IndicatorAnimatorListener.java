/*
 * Ties a ValueAnimator to a TabIndicatorView: on every frame it passes the two tabs and the
 * animator's progress to the indicator.
 */
package com.galvimex.textmessages;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves the tab indicator from one tab towards another as the animation runs.
 */
public final class IndicatorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabIndicatorView indicatorView;
    public final View startTab;
    public final View endTab;

    public IndicatorAnimatorListener(TabIndicatorView indicatorView, View startTab, View endTab) {
        this.indicatorView = indicatorView;
        this.startTab = startTab;
        this.endTab = endTab;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Passes the interpolated fraction rather than elapsed time, so the animator's
        // interpolator shapes the indicator's motion.
        this.indicatorView.animateIndicatorBetween(this.startTab, this.endTab, animation.getAnimatedFraction());
    }
}
