/*
 * Passes all keyframe data to Keyframe unchanged and adds only the recompute hook. Subclasses must
 * keep the derived value in step with the start and end values.
 */
package com.galvimex.textmessages;

import android.view.animation.Interpolator;

/**
 * A keyframe whose derived value (a path, say) is made from its start and end values; recompute
 * makes it again after either changes.
 */
public abstract class ComputedKeyframe extends Keyframe {

    public ComputedKeyframe(AnimationComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        super(composition, startValue, endValue, interpolator, startFrame, endFrame);
    }

    public abstract void recompute();
}
