/*
 * Mutable schedule entry whose nextRunNanos TaskRunner.nextTask compares with System.nanoTime to
 * pick the earliest entry and wait for it.
 */
package com.galvimex.textmessages;

/**
 * One scheduled run of a task: the request and when it is due (nanoseconds, queue clock).
 */
public final class TaskNode {
    public final TaskRequest request;
    public final Runnable body;
    public long nextRunNanos;

    public TaskNode(TaskRequest request, Runnable body, long nextRunNanos) {
        this.request = request;
        this.body = body;
        this.nextRunNanos = nextRunNanos;
    }
}
