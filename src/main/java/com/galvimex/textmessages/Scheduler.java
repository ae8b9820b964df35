package com.galvimex.textmessages;

/**
 * Extends Continuation2, so a scheduler can be passed wherever a continuation is expected.
 */
public interface Scheduler extends Continuation2 {
    FormattedLogger start(Object obj, Tracker tracker);
    void schedule(PendingTask pendingTask);
    void complete(Object obj);
    void dispatch(DispatchTarget dispatchTarget);
}
