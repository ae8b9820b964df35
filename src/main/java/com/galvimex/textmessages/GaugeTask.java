/*
 * Runnable that passes a stored gauge manager, session id and process state to one of two static
 * GaugeManager flush methods, picked by a mode fixed at construction. All four fields are set once
 * in the constructor, so each run of one instance calls the same flush with the same arguments.
 */
package com.galvimex.textmessages;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeTask implements Runnable {
    public final int mode;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final ApplicationProcessState perfContext;

    /**
     * Argument order differs from field order: str becomes sessionId and the trailing int becomes
     * mode.
     */
    public GaugeTask(GaugeManager gaugeManager, String str, ApplicationProcessState appState, int i) {
        this.mode = i;
        this.gaugeManager = gaugeManager;
        this.sessionId = str;
        this.perfContext = appState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls flushGaugesOnStop; every other mode value, not only 1, falls through to
        // flushGaugesPeriodic with the same arguments.
        switch (this.mode) {
            case 0:
                GaugeManager.flushGaugesOnStop(this.gaugeManager, this.sessionId, this.perfContext);
                return;
            default:
                GaugeManager.flushGaugesPeriodic(this.gaugeManager, this.sessionId, this.perfContext);
                return;
        }
    }
}
