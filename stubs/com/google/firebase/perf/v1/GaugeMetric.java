/*
 * Stand-in for Firebase Performance Monitoring, which is not served here: only the members this
 * app calls. Nothing is sent outside the process.
 */
package com.google.firebase.perf.v1;

/**
 * Gauge readings taken during one session, identified by the session's id.
 */
public final class GaugeMetric {
    public final String sessionId;

    public GaugeMetric(String sessionId) {
        this.sessionId = sessionId;
    }
}
