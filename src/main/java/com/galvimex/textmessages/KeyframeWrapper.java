package com.galvimex.textmessages;

/**
 * Wraps a Keyframe or list of Keyframes and exposes the current keyframe and its progress range.
 */
public interface KeyframeWrapper {

    boolean isEmpty();

    /**
     * Start and end progress span every wrapped keyframe, not only the current one.
     */
    float getStartProgress();

    float getEndProgress();

    Keyframe getCurrentKeyframe();

    /**
     * Returns true if the keyframe and progress are the same as on the previous call; otherwise
     * records them and returns false.
     */
    boolean isProgressChanged(float progress);

    /** Returns true if the keyframe needs updating for the provided progress position. */
    boolean shouldUpdateKeyframe(float progress);
}
