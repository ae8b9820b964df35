/*
 * A single shared job element that always reports itself active and cannot be cancelled or
 * completed. Cancellation requests are ignored, completion and child callbacks get
 * EmptyHandle.INSTANCE, and join and getCancellationException throw because the job never ends.
 */
package com.galvimex.textmessages;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class NonCancellableJob extends AbstractCoroutineContextElement implements CallbackHolder {
    /**
     * Shared instance registered under DefaultScope.KEY, so it takes that key's slot in a
     * coroutine context.
     */
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(DefaultScope.KEY);

    public NonCancellableJob(CoroutineContext.Key coroutineKey) {
        super(coroutineKey);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
    }

    @Override
    public final JobHandle invokeOnCompletion(PendingTask pendingTask) {
        // The callback is never stored, so it is never invoked; EmptyHandle.INSTANCE stands in for
        // a handle.
        return EmptyHandle.INSTANCE;
    }

    @Override
    public final Object join(SuspendContinuation continuation) {
        // Waiting would never end, so join throws instead of suspending.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final JobHandle invokeOnCompletion(boolean z, boolean z2, CompletionCallback callback) {
        return EmptyHandle.INSTANCE;
    }

    @Override
    public final ChildCancelHandle attachChild(AttachableChild child) {
        return EmptyHandle.INSTANCE;
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean start() {
        // Returns false because the job already counts as started and active.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}
