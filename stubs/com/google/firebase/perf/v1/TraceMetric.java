/*
 * Stand-in for Firebase Performance Monitoring, which is not served here: only the members this
 * app calls. Nothing is sent outside the process.
 */
package com.google.firebase.perf.v1;

/**
 * A finished trace: its name and how long it ran, in microseconds.
 */
public final class TraceMetric {
    public final String name;
    public final long durationUs;

    public TraceMetric(String name, long durationUs) {
        this.name = name;
        this.durationUs = durationUs;
    }
}
