/*
 * Serializes work on an ExecutorService by appending each scheduled Runnable to a Task chain,
 * while execute forwards straight to the executor.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Executor whose scheduled tasks are chained so that they run one after another.
 */
public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock = new Object();
    /**
     * Starts as an already completed task, so the first scheduled task can run at once.
     */
    public Task tail = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public final Task scheduleTask(Runnable task) {
        // The lock makes reading and replacing tail one atomic step; without it two callers could
        // chain onto the same tail and run concurrently.
        synchronized (lock) {
            // continueWithTask starts the next step whether the previous task succeeded or failed,
            // so one failure does not halt the chain.
            Task task2 = tail.continueWithTask(executor, new ServiceTask(task, 6));
            tail = task2;
            return task2;
        }
    }

    @Override public final void execute(Runnable command) {
        // Bypasses the chain, so commands given here are not ordered against scheduled tasks.
        executor.execute(command);
    }
}
