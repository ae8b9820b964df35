/*
 * Collects tasks in an unbounded, thread-safe FIFO queue; enqueue appends at the tail, and the
 * public queue is read directly.
 */
package com.galvimex.textmessages;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A queue of tasks waiting to be run one at a time.
 */
public final class TaskWorker {
    public final LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();

    public void enqueue(Object task) {
        this.queue.add(task);
    }
}
