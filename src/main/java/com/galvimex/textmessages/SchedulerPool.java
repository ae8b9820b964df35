/*
 * Immutable pair of a general executor and a scheduled executor, passed around together as one
 * scheduling resource.
 */
package com.galvimex.textmessages;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Scheduling split over two executors: scheduledExecutor only waits out the delays, and the work
 * itself runs on executor.
 */
public final class SchedulerPool {
    public final ExecutorService executor;
    public final ScheduledExecutorService scheduledExecutor;

    public SchedulerPool(ExecutorService executor, ScheduledExecutorService scheduledExecutor) {
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
    }
}
