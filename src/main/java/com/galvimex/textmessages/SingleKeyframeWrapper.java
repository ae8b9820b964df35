/*
 * Serves a list's first keyframe for every progress value and ignores any later elements; only the
 * last progress seen is tracked.
 */
package com.galvimex.textmessages;

import java.util.List;

/** KeyframeWrapper implementation which takes a single Keyframe. */
public final class SingleKeyframeWrapper implements KeyframeWrapper {
    public final Keyframe keyframe;
    public float lastProgress;

    public SingleKeyframeWrapper(List list) {
        // The -1 sentinel makes the first isProgressChanged call with normal progress return
        // false; an empty list throws on get(0).
        this.lastProgress = -1f;
        this.keyframe = (Keyframe) list.get(0);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Keyframe getCurrentKeyframe() {
        return keyframe;
    }

    @Override
    public final float getStartProgress() {
        return keyframe.getStartProgress();
    }

    @Override
    public final float getEndProgress() {
        return keyframe.getEndProgress();
    }

    @Override
    public final boolean shouldUpdateKeyframe(float progress) {
        // Progress is ignored: a non-static keyframe needs updating at every position.
        return !keyframe.isStatic();
    }

    @Override
    public final boolean isProgressChanged(float progress) {
        if (this.lastProgress == progress) {
            return true;
        }
        this.lastProgress = progress;
        return false;
    }
}
