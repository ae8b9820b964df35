/*
 * Immutable record of one session's ids, its index and its start time; the constructor only stores
 * the values.
 */
package com.galvimex.textmessages;

/**
 * One app session: its id, the id of the first session of the process, its index in that
 * sequence and when it started, in microseconds.
 */
public final class UuidCallback {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    /**
     * Given in microseconds, so 1.5 seconds after the epoch is 1500000.
     */
    public final long sessionStartTimestampUs;

    public UuidCallback(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }
}
