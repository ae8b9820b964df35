/*
 * Static state only. The private constructor forbids instances, and nothing here takes lock, so
 * every caller must synchronize on it.
 */
package com.galvimex.textmessages;

/**
 * The process's task queue once it is set up (taskQueue), and until then the one task waiting for
 * it (pendingTask); both are read and written under lock.
 */
public final class GlobalTaskQueue {
    public static final Object lock = new Object();
    public static TaskWorker taskQueue;
    public static PendingTask pendingTask;

    private GlobalTaskQueue() {
    }
}
