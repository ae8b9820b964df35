/*
 * Pairs a job with the executor it is meant to run on. run itself invokes the job directly on
 * whatever thread calls it.
 */
package com.galvimex.textmessages;

import java.util.concurrent.Executor;

/**
 * A job that, when its time comes (DispatchTask kind 28), runs on its own executor.
 */
public final class ScheduledTask implements Runnable {
    public final Executor executor;
    public final Runnable job;

    public ScheduledTask(Executor executor, Runnable job) {
        this.executor = executor;
        this.job = job;
    }

    @Override
    public void run() {
        job.run();
    }
}
