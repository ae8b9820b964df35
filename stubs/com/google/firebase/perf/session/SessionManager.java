/*
 * Stand-in for Firebase Performance Monitoring, which is not served here: only the members this
 * app calls. Nothing is sent outside the process.
 */
package com.google.firebase.perf.session;

import android.content.Context;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

/**
 * Keeps the current performance session; one is started when the manager is created.
 */
public final class SessionManager {
    private static final SessionManager instance = new SessionManager(GaugeManager.getInstance());

    private final GaugeManager gaugeManager;
    private PerfSession perfSession = PerfSession.createNew();
    private Context appContext;

    private SessionManager(GaugeManager gaugeManager) {
        this.gaugeManager = gaugeManager;
    }

    public static SessionManager getInstance() {
        return instance;
    }

    public synchronized PerfSession perfSession() {
        return perfSession;
    }

    /**
     * The task the manager runs once it has the application context: it keeps the context and
     * flushes the gauges of the app-start session, which ran in the foreground.
     */
    public static void setAppContextAndFlushStartSession(SessionManager manager, Context context, PerfSession appStartSession) {
        synchronized (manager) {
            manager.appContext = context.getApplicationContext();
        }
        manager.gaugeManager.syncFlush(appStartSession.sessionId(), ApplicationProcessState.FOREGROUND);
    }
}
