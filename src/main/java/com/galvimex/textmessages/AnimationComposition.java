/*
 * Mutable result of parsing an animation: start and end frames, plus a set of parser warnings.
 */
package com.galvimex.textmessages;

import android.util.Log;

import java.util.HashSet;

/**
 * A parsed animation: its frame range and the warnings found while parsing it.
 */
public final class AnimationComposition {
    public final HashSet<String> warnings = new HashSet<>();
    public float startFrame;
    public float endFrame;

    public void addWarning(String warning) {
        Log.w("AnimationComposition", warning);
        // Every call logs, but the set keeps one copy of a repeated warning.
        this.warnings.add(warning);
    }

    /** Frames from start to end. */
    public float getDurationFrames() {
        return this.endFrame - this.startFrame;
    }
}
