/*
 * Holds one segment of an animation and maps its frames onto the composition's 0-to-1 progress
 * scale, dividing by the composition's duration in frames. Start and end values are mutable, but
 * the interpolator and start frame are fixed.
 */
package com.galvimex.textmessages;

import android.view.animation.Interpolator;

/**
 * One step of an animated value: from startValue at startFrame to endValue at endFrame, eased by
 * interpolator. A keyframe without interpolator (or without composition) holds one value and is
 * static. Progress is the frame's place in the composition's frame range, 0 to 1.
 */
public class Keyframe {
    public final AnimationComposition composition;
    public Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;

    public Keyframe(AnimationComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A static keyframe holding value over the whole animation. */
    public Keyframe(Object value) {
        // startFrame becomes Float.MIN_VALUE, the smallest positive float, and endFrame becomes
        // Float.MAX_VALUE. With no composition, the progress getters ignore both and return 0 and
        // 1.
        this(null, value, value, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }

    public float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        // Example: composition start frame 10, duration 40 frames, keyframe start frame 20, gives
        // (20 - 10) / 40 = 0.25.
        return (this.startFrame - this.composition.startFrame) / this.composition.getDurationFrames();
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        // A null end frame makes the keyframe run to the end of the animation.
        if (this.endFrame == null) {
            return 1.0f;
        }
        // Continuing the example with an end frame of 30: 0.25 + (30 - 20) / 40 = 0.5.
        return getStartProgress() + (this.endFrame - this.startFrame) / this.composition.getDurationFrames();
    }

    public boolean isStatic() {
        // Only the interpolator decides this, so a keyframe with an interpolator and equal start
        // and end values still counts as not static.
        return this.interpolator == null;
    }
}
