package com.galvimex.textmessages;

import java.util.concurrent.locks.LockSupport;

public final class ThreadParker extends CoroutineBase {
    public final Thread waiter;
    public final LoopScheduler future;

    public ThreadParker(CoroutineElement coroutineElement, Thread thread, LoopScheduler loopScheduler) {
        super(coroutineElement, true);
        this.waiter = thread;
        this.future = loopScheduler;
    }

    @Override
    public final void wakeThread(Object obj) {
        // Only a different thread is unparked. When the waiter itself finishes the work, it is
        // running and there is nothing to wake.
        if (!ObjectChecks.areEqual(Thread.currentThread(), this.waiter)) {
            LockSupport.unpark(this.waiter);
        }
    }
}
