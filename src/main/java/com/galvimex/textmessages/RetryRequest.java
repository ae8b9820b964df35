/*
 * Immutable pair recording when the next send for a transport context may run.
 */
package com.galvimex.textmessages;

/**
 * When the next send for a transport context is due, in clock milliseconds.
 */
public final class RetryRequest {
    /**
     * Compared against the same clock that produced it, so it is a clock reading in milliseconds,
     * not a duration.
     */
    public final long nextCallTimeMillis;
    public final BackendFactory transportContext;

    public RetryRequest(long nextCallTimeMillis, BackendFactory transportContext) {
        this.nextCallTimeMillis = nextCallTimeMillis;
        this.transportContext = transportContext;
    }
}
