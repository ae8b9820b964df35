/*
 * Configuration holder for an idle connection pool: a fixed limit, a keep-alive length in
 * nanoseconds, a concurrent queue of connections and the task runner for cleanups.
 */
package com.galvimex.textmessages;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Pool of idle connections kept for reuse: at most five, each kept five units of the given time
 * unit; cleanups are scheduled on the task runner.
 */
public final class PooledConnections {
    public final TaskRunner taskQueue;
    public final int maxIdleConnections = 5;
    public final long keepAliveDurationNs;
    public final ConcurrentLinkedQueue connections = new ConcurrentLinkedQueue();

    public PooledConnections(TaskRunner taskQueue, TimeUnit unit) {
        this.taskQueue = taskQueue;
        // The keep-alive is five of the given unit in nanoseconds; with TimeUnit.MINUTES that is
        // 300,000,000,000.
        this.keepAliveDurationNs = unit.toNanos(5L);
    }
}
