/*
 * Executor whose mode picks where a task runs. Mode 0 hands it to the shared task executor's disk
 * I/O executor, and any other mode runs it at once on the calling thread.
 */
package com.galvimex.textmessages;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                TaskExecutor.getInstance().defaultTaskExecutor.diskIO.execute(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
