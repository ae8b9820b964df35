/*
 * Coroutine that wakes a parked thread when it completes. On completion it unparks waiter, unless
 * completion runs on waiter itself, which is then not blocked.
 */
package com.galvimex.textmessages;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public final class ThreadParker extends AbstractCoroutine {
    public final Thread waiter;
    public final LoopScheduler future;

    public ThreadParker(CoroutineContext coroutineElement, Thread thread, LoopScheduler loopScheduler) {
        // Passes true for both flags of AbstractCoroutine, which sets up the parent job and starts
        // the coroutine in the active state.
        super(coroutineElement, true, true);
        this.waiter = thread;
        this.future = loopScheduler;
    }

    @Override
    public final void afterCompletion(Object obj) {
        // Completing on the waiting thread needs no unpark, because that thread is running rather
        // than parked.
        if (!ObjectChecks.areEqual(Thread.currentThread(), this.waiter)) {
            LockSupport.unpark(this.waiter);
        }
    }
}
