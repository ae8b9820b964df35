package com.galvimex.textmessages;

/**
 * A named task and the queue it was scheduled on.
 */
public final class TaskRequest {
    public final String name;
    public final TaskQueue2 taskQueue;

    public TaskRequest(String name, TaskQueue2 taskQueue) {
        this.name = name;
        this.taskQueue = taskQueue;
    }
}
