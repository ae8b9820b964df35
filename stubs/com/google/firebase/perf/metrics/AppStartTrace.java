/*
 * Stand-in for Firebase Performance Monitoring, which is not served here: only the members this
 * app calls. Nothing is sent outside the process.
 */
package com.google.firebase.perf.metrics;

/**
 * Measures the app's start. onCreateTime is when the first activity was created (elapsed
 * realtime in ms, null until then), isStartedFromBackground whether the app was started from the
 * background, and drawPassCount the number of draw passes counted on the first screen.
 */
public final class AppStartTrace {
    public Long onCreateTime;
    public boolean isStartedFromBackground;
    public int drawPassCount;
}
