/*
 * Pairs a task's name, which TaskRunner.runTask gives the running thread, with the runner it
 * belongs to.
 */
package com.galvimex.textmessages;

/**
 * A named task and the queue it was scheduled on.
 */
public final class TaskRequest {
    public final String name;
    public final TaskRunner taskQueue;

    public TaskRequest(String name, TaskRunner taskQueue) {
        this.name = name;
        this.taskQueue = taskQueue;
    }
}
