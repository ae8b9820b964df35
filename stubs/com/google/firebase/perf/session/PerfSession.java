/*
 * Stand-in for Firebase Performance Monitoring, which is not served here: only the members this
 * app calls. Nothing is sent outside the process.
 */
package com.google.firebase.perf.session;

import java.util.UUID;

/**
 * One performance session: a random id and the time it began.
 */
public final class PerfSession {
    private final String sessionId;
    private final long creationTimeMillis;

    public PerfSession(String sessionId, long creationTimeMillis) {
        this.sessionId = sessionId;
        this.creationTimeMillis = creationTimeMillis;
    }

    public static PerfSession createNew() {
        return new PerfSession(UUID.randomUUID().toString().replace("-", ""), System.currentTimeMillis());
    }

    public String sessionId() {
        return sessionId;
    }
}
