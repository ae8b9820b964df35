/*
 * Immutable bundle of the three collaborators an upload attempt needs, passed around as one value;
 * it also declares the contract for booking attempts.
 */
package com.galvimex.textmessages;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * What an upload attempt works with: the store of waiting events, the clock that times the next
 * attempt, and the scheduler that books it.
 */
public final class TaskContext {
    public final EventStore eventStore;
    public final Clock clock;
    public final WorkScheduler workScheduler;

    public TaskContext(EventStore eventStore, Clock clock, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.clock = clock;
        this.workScheduler = workScheduler;
    }

    /**
     * Books an upload attempt for a transport context; force books it even if one is pending.
     */
    public interface WorkScheduler {
        /**
         * Implementations receive the transport context, the attempt count and the force flag
         * together; without force, a booking already pending for the context stays as it is.
         */
        void schedule(BackendFactory transportContext, int attemptNumber, boolean force);
    }
}
