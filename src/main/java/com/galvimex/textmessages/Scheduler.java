package com.galvimex.textmessages;

import kotlin.coroutines.Continuation;

/**
 * Extends Continuation, so a scheduler can be passed wherever a continuation is expected.
 */
public interface Scheduler extends Continuation {
    FormattedLogger start(Object obj, Tracker tracker);
    void schedule(PendingTask pendingTask);
    void complete(Object obj);
    void dispatch(DispatchTarget dispatchTarget);
}
