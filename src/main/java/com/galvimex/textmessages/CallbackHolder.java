/*
 * The job contract of the coroutine code. Both default methods ignore their argument and cancel
 * with a null cause, so any result reported through them ends the job.
 */
package com.galvimex.textmessages;

import java.util.concurrent.CancellationException;

/**
 * A job of the coroutine machinery: it can be started, cancelled, joined and watched for
 * completion, and cancels its attached children with it.
 */
public interface CallbackHolder {
    boolean isActive();

    boolean isCancelled();

    boolean start();

    void cancel(CancellationException cause);

    CancellationException getCancellationException();

    Object join(SuspendContinuation continuation);

    JobHandle invokeOnCompletion(PendingTask handler);

    JobHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionCallback handler);

    ChildCancelHandle attachChild(AttachableChild child);

    /** Cancels the job with the default cause; value is unused. */
    default void fire(Object value) {
        cancel(null);
    }

    /** Cancels the job once its result is delivered elsewhere; callback is unused. */
    default void setCallback(Object callback) {
        cancel(null);
    }
}
