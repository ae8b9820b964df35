/*
 * Holds timing fields and turns a current time into a speed fraction; it keeps no reference to any
 * view.
 */
package com.galvimex.textmessages;

/**
 * The clock of an edge auto-scroll: ramps the speed up from startTime and, once a deadline is set,
 * down again over timeout.
 */
public final class ScrollAnimator {
    /**
     * Long.MIN_VALUE makes the check now < startTime false for any now.
     */
    public long startTime = Long.MIN_VALUE;
    /**
     * A negative value means no deadline, and interpolate then stays in the ramp-up branch.
     */
    public long deadline = -1L;
    public long lastTime;
    public float scale;
    public int rampUpMillis = 500;
    public long timeout = 500L;
    public float factor = 1.0f;

    /** The speed fraction, 0..1, at time now. */
    public float interpolate(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        if (deadline < 0 || now < deadline) {
            // With startTime 1000 and now 1250, 250/500 = 0.5, times 0.5 gives 0.25; the ramp tops
            // out at 0.5.
            return clamp((now - startTime) / (float) rampUpMillis) * 0.5f;
        }
        float down = clamp((now - deadline) / (float) timeout);
        // With scale 0.5, deadline 2000 and now 2250, down is 0.5, which gives 0.5 + 0.25 = 0.75.
        return (1.0f - scale) + scale * down;
    }

    private static float clamp(float value) {
        return value < 0.0f ? 0.0f : Math.min(value, 1.0f);
    }
}
