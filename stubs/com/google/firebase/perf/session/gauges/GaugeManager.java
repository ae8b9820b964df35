/*
 * Stand-in for Firebase Performance Monitoring, which is not served here: only the members this
 * app calls. Nothing is sent outside the process.
 */
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;

/**
 * Collects gauges per session and hands them to the TransportManager when flushed.
 */
public final class GaugeManager {
    private static final GaugeManager instance = new GaugeManager(TransportManager.getInstance());

    private final TransportManager transportManager;

    private GaugeManager(TransportManager transportManager) {
        this.transportManager = transportManager;
    }

    public static GaugeManager getInstance() {
        return instance;
    }

    /** Logs the gauges of the session, taken in the given process state. */
    public void syncFlush(String sessionId, ApplicationProcessState appState) {
        // Logs only the session id, with no readings. The real manager flushes the CPU and memory
        // readings it has collected.
        transportManager.log(new GaugeMetric(sessionId), appState);
    }

    /** The periodic flush that collection schedules while it runs. */
    public static void flushGaugesPeriodic(GaugeManager manager, String sessionId, ApplicationProcessState appState) {
        manager.syncFlush(sessionId, appState);
    }

    /** The last flush, scheduled when collection stops. */
    public static void flushGaugesOnStop(GaugeManager manager, String sessionId, ApplicationProcessState appState) {
        manager.syncFlush(sessionId, appState);
    }
}
