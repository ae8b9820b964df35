/*
 * Abstract base that keeps an event store and requires subclasses to finish pending work on
 * demand.
 */
package com.galvimex.textmessages;

/**
 * The push-message handling side of the messaging service: its event store and the work still
 * pending when the service is asked to stop.
 */
public abstract class MessagingService {
    /**
     * Stored as Object even though the constructor takes an EventStore, so readers must cast it
     * back.
     */
    public final Object eventStore;

    protected MessagingService(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    /** Completes whatever intents are still being handled. */
    public abstract void finishPending();
}
