/*
 * Tracks which keyframe of an ordered list applies at a given animation progress.
 * shouldUpdateKeyframe keeps the current keyframe while progress stays inside its range and
 * otherwise asks findKeyframe for another one. isProgressChanged remembers the last keyframe and
 * progress it saw in previousKeyframe and scale.
 */
package com.galvimex.textmessages;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** Implementation of KeyframeWrapper which takes a list of keyframes. */
public final class ListKeyframeWrapper implements KeyframeWrapper {
    public final Object keyframes;
    public Object currentKeyframe;
    public Object previousKeyframe;
    public float scale;

    public ListKeyframeWrapper(List keyframeList) {
        this.previousKeyframe = null;
        // -1 lies outside normal progress values, so the first isProgressChanged call records its
        // input and returns false.
        this.scale = -1f;
        this.keyframes = keyframeList;
        // currentKeyframe is still null here, so the backward scan skips nothing; an empty list
        // throws IndexOutOfBoundsException.
        currentKeyframe = findKeyframe(0f);
    }

    /**
     * Fills the same fields with a Context, its ActivityManager and a ComponentFactory; scale is 0
     * on low-RAM devices, else 1.
     */
    public ListKeyframeWrapper(Context context) {
        this.scale = (float) 1;
        this.keyframes = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.currentKeyframe = activityManager;
        this.previousKeyframe = new ComponentFactory(context.getResources().getDisplayMetrics(), 21);
        if (activityManager.isLowRamDevice()) {
            this.scale = 0f;
        }
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Returns the last keyframe once progress reaches its start. Otherwise it scans backwards from
     * the second-to-last keyframe down to index 1, skipping the current one, for a keyframe whose
     * [start, end) range holds progress, and falls back to the first. With ranges [0,0.5),
     * [0.5,0.8) and [0.8,1], progress 0.6 gives the middle keyframe and 0.2 gives the first.
     */
    public Keyframe findKeyframe(float progress) {
        List list = (List) this.keyframes;
        Keyframe keyframe = (Keyframe) list.get(list.size() - 1);
        if (progress >= keyframe.getStartProgress()) {
            return keyframe;
        }
        for (int size = list.size() - 2; size >= 1; size--) {
            Keyframe keyframe2 = (Keyframe) list.get(size);
            if ((Keyframe) currentKeyframe != keyframe2 && progress >= keyframe2.getStartProgress()) {
                if (progress < keyframe2.getEndProgress()) {
                    return keyframe2;
                }
            }
        }
        return (Keyframe) list.get(0);
    }

    @Override
    public Keyframe getCurrentKeyframe() {
        return (Keyframe) currentKeyframe;
    }

    @Override
    public float getStartProgress() {
        return ((Keyframe) ((List) keyframes).get(0)).getStartProgress();
    }

    @Override
    public float getEndProgress() {
        List list = (List) this.keyframes;
        return ((Keyframe) list.get(list.size() - 1)).getEndProgress();
    }

    @Override
    public boolean shouldUpdateKeyframe(float progress) {
        Keyframe keyframe = (Keyframe) currentKeyframe;
        boolean inRange = progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress();
        if (inRange) {
            return !((Keyframe) currentKeyframe).isStatic();
        }
        this.currentKeyframe = findKeyframe(progress);
        return true;
    }

    @Override
    public boolean isProgressChanged(float progress) {
        if ((Keyframe) previousKeyframe == (Keyframe) this.currentKeyframe && scale == progress) {
            return true;
        }
        previousKeyframe = (Keyframe) this.currentKeyframe;
        this.scale = progress;
        return false;
    }
}
