/*
 * Holds a thread-safe queue of tasks that can be added from anywhere and are later run in order by
 * flush.
 */
package com.galvimex.textmessages;

import java.util.ArrayDeque;

/**
 * Owns a queue of pending tasks; flush runs them.
 */
public final class PendingQueueOwner {
    public final Queue queue = new Queue();

    /**
     * Tasks wait here until flush.
     */
    public static final class Queue {
        /**
         * ArrayDeque refuses null elements, so a null from poll always means the queue is empty.
         */
        public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

        public final synchronized void add(Runnable task) {
            this.pending.add(task);
        }

        /**
         * Runs the tasks in the order they were added, including any a task adds while running.
         */
        public final void flush() {
            while (true) {
                Runnable task;
                // Only the poll is locked and each task runs outside the lock. Tasks and other
                // threads can therefore add more while flush is running, and those tasks run in
                // the same call.
                synchronized (this) {
                    task = this.pending.poll();
                }
                if (task == null) {
                    return;
                }
                task.run();
            }
        }
    }
}
