/*
 * An Executor that forwards each runnable to a ModeExecutor fixed at construction, so the mode
 * chosen then decides the thread of every task.
 */
package com.galvimex.textmessages;

import java.util.concurrent.Executor;

/**
 * An executor of background work: mode 0 runs it on the shared disk-IO threads, any other mode
 * on the calling thread.
 */
public abstract class BaseTaskExecutor implements Executor {
    public final ModeExecutor modeExecutor;

    public BaseTaskExecutor(int mode) {
        this.modeExecutor = new ModeExecutor(mode);
    }

    @Override
    public void execute(Runnable runnable) {
        this.modeExecutor.execute(runnable);
    }
}
