/*
 * Stand-in for Firebase Performance Monitoring, which is not served here: only the members this
 * app calls. Nothing is sent outside the process.
 */
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the metrics to be logged. Here each becomes a PerfMetric kept in memory, in the order
 * logged.
 */
public final class TransportManager {
    private static final TransportManager instance = new TransportManager();

    private final List<PerfMetric> loggedMetrics = new ArrayList<>();

    public static TransportManager getInstance() {
        return instance;
    }

    public void log(TraceMetric traceMetric, ApplicationProcessState appState) {
        record(new PerfMetric(traceMetric, null, null, appState));
    }

    public void log(NetworkRequestMetric networkRequestMetric, ApplicationProcessState appState) {
        record(new PerfMetric(null, networkRequestMetric, null, appState));
    }

    public void log(GaugeMetric gaugeMetric, ApplicationProcessState appState) {
        record(new PerfMetric(null, null, gaugeMetric, appState));
    }

    private synchronized void record(PerfMetric metric) {
        // Metrics only pile up in memory: nothing here sends or clears them. The real manager
        // sends each metric off the device.
        loggedMetrics.add(metric);
    }
}
