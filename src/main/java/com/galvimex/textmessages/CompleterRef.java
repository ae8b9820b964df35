package com.galvimex.textmessages;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CompleterRef implements Cancellable {
    public final PendingFutureString pending = new PendingFutureString(this);
    /**
     * Held weakly so this future does not keep the owner reachable; the owner may be gone when
     * cancel runs.
     */
    public final WeakReference ownerRef;

    public CompleterRef(CompleterOwner owner) {
        this.ownerRef = new WeakReference(owner);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.pending.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        CompleterOwner owner = (CompleterOwner) this.ownerRef.get();
        PendingFutureString pending = this.pending;
        boolean canceled = pending.cancel(mayInterruptIfRunning);
        // Owner state is cleared only when this call actually cancelled the future and the owner
        // still exists.
        if (canceled && owner != null) {
            owner.primary = null;
            owner.secondary = null;
            owner.holder.clear(null);
        }
        return canceled;
    }

    @Override
    public final Object get() {
        return this.pending.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.pending.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is read from the pending value being a CancelFlag.
        return this.pending.value instanceof CancelFlag;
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
