/*
 * Exposes a PendingFutureString as a Cancellable, passing listeners, waits, state checks and text
 * straight to it. A cancel that succeeds also detaches the owning FutureTag by clearing its tag
 * and completer and calling set(null) on its pending.
 */
package com.galvimex.textmessages;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CompleterRef implements Cancellable {
    public final PendingFutureString pending = new PendingFutureString(this);
    /**
     * Held weakly so this object does not keep the FutureTag reachable; cancel skips the owner
     * clean-up once it has been collected.
     */
    public final WeakReference ownerRef;

    public CompleterRef(FutureTag owner) {
        this.ownerRef = new WeakReference(owner);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.pending.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        FutureTag owner = (FutureTag) this.ownerRef.get();
        PendingFutureString pending = this.pending;
        boolean canceled = pending.cancel(mayInterruptIfRunning);
        // The owner is cleared only when cancel reports success and the owner still exists, so a
        // failed cancel leaves its fields as they were.
        if (canceled && owner != null) {
            owner.tag = null;
            owner.completer = null;
            owner.pending.set(null);
        }
        return canceled;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.pending.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.pending.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.pending.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.pending.isDone();
    }

    @Override
    public final String toString() {
        return this.pending.toString();
    }
}
