/*
 * Holds the two delays, in milliseconds, of a while-subscribed sharing policy. The constructor
 * stores them as given, with no check on sign or range.
 */
package com.galvimex.textmessages;

/**
 * When a shared flow shares while it has subscribers: it stops stopTimeout ms after the last one
 * leaves, and keeps its replay cache replayExpiration ms after that.
 */
public final class WhileSubscribedConfig {
    public final long stopTimeout;
    public final long replayExpiration;

    public WhileSubscribedConfig(long stopTimeout, long replayExpiration) {
        this.stopTimeout = stopTimeout;
        this.replayExpiration = replayExpiration;
    }
}
