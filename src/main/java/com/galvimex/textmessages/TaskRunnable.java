package com.galvimex.textmessages;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Delivers a LoadJob outcome to one callback. Mode 0 reports the failure; any other mode reports
 * the ready resource.
 */
public final class TaskRunnable implements Runnable {
    public final int mode;
    public final LoadJob target;
    public final ResultCallback payload;

    public TaskRunnable(LoadJob target, ResultCallback payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                ImageRequest session = (ImageRequest) payload;
                session.stateChecker.throwIfRecycled();
                // The lock order is the session lock, then the job. Both branches must keep this
                // order.
                synchronized (session.lock) {
                    synchronized (target) {
                        ListWrapper wrapper = target.callbacks;
                        ResultCallback task = payload;
                        CallbackEntry key = new CallbackEntry(task, KotlinIntrinsics.sharedInstance);
                        // Delivers only if the callback is still registered with the job. If it is
                        // not, nothing is delivered, but the pending count is still decremented.
                        if (wrapper.items.contains(key)) {
                            LoadJob callback = target;
                            ResultCallback taskCopy = payload;
                            try {
                                GlideException value = callback.failure;
                                ((ImageRequest) taskCopy).onFailed(value, 5);
                            } catch (Throwable e) {
                                // A throwing callback is rethrown as UnexpectedThrowableException. In that
                                // case decrementPending is skipped.
                                throw new UnexpectedThrowableException(e);
                            }
                        }
                        target.decrementPending();
                    }
                }
                return;
            }
            default: {
                ImageRequest session = (ImageRequest) payload;
                session.stateChecker.throwIfRecycled();
                synchronized (session.lock) {
                    synchronized (target) {
                        ListWrapper wrapper = target.callbacks;
                        ResultCallback task = payload;
                        CallbackEntry key = new CallbackEntry(task, KotlinIntrinsics.sharedInstance);
                        if (wrapper.items.contains(key)) {
                            // The resource is retained before onReady, so the callback gets a held
                            // reference.
                            target.resource.retain();
                            LoadJob callback = target;
                            ResultCallback taskCopy = payload;
                            try {
                                ResourceHolder arg = callback.resource;
                                int count = callback.dataSource;
                                boolean flag = callback.fromAlternateKey;
                                ((ImageRequest) taskCopy).onReady(arg, count, flag);
                            } catch (Throwable e) {
                                throw new UnexpectedThrowableException(e);
                            }
                            // Unregisters after delivery, so a later check for this callback no
                            // longer finds it.
                            target.removeCallback(payload);
                        }
                        target.decrementPending();
                    }
                }
            }
        }
    }
}
