/*
 * Holds the fixed description of one insets animation and its changing progress; setFraction
 * records raw progress, and getInterpolatedFraction maps it through the interpolator on each read.
 */
package com.galvimex.textmessages;

import android.view.animation.Interpolator;

/**
 * One running window insets animation: which inset types it moves, how far it has got, and how
 * long it lasts. The interpolated fraction is the fraction through the interpolator, if any.
 */
public class InsetsAnimationImpl {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;
    /**
     * Raw progress; it stays 0 until setFraction is called.
     */
    public float fraction;

    public InsetsAnimationImpl(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public int getTypeMask() {
        return this.typeMask;
    }

    public long getDurationMillis() {
        return this.durationMillis;
    }

    public float getInterpolatedFraction() {
        // Without an interpolator the raw value is returned, so 0.25 stays 0.25; nothing here
        // clamps it.
        return this.interpolator != null ? this.interpolator.getInterpolation(this.fraction) : this.fraction;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
