/*
 * Keeps tasks tagged with due times in one list guarded by the runner's monitor. schedule adds a
 * task and wakes waiters. nextTask, called with the lock held, picks the earliest task and waits
 * on the monitor until it is due or a new task arrives. runTask then runs it outside the lock
 * under the task's name.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Runs scheduled tasks on the threads of its executor. Callers lock the runner around nextTask,
 * and run the task it returns outside the lock with runTask.
 */
public final class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());
    /**
     * Zero core threads with a SynchronousQueue: each task handed over runs on an idle thread or a
     * new one, and idle threads end after 60 seconds.
     */
    public static final TaskRunner INSTANCE = new TaskRunner(new ExecutorHolder(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "TaskRunner");
                // Daemon threads do not keep the JVM alive once only they remain.
                thread.setDaemon(true);
                return thread;
            })));

    public final ExecutorHolder executorHolder;
    public final ArrayList<TaskNode> tasks = new ArrayList<>();

    public TaskRunner(ExecutorHolder executorHolder) {
        this.executorHolder = executorHolder;
    }

    public final synchronized void schedule(TaskNode node) {
        this.tasks.add(node);
        // Wakes any thread waiting in nextTask so it rechecks, since the new task may be due
        // sooner than the one it waits for.
        notifyAll();
    }

    /**
     * Removes and returns the task due first, waiting until it is due; null once no task is left.
     * The caller must hold this runner's lock.
     */
    public final TaskNode nextTask() {
        while (true) {
            if (this.tasks.isEmpty()) {
                return null;
            }
            TaskNode first = this.tasks.get(0);
            // Linear scan for the smallest due time; on ties the earlier-added task wins because
            // only a strictly smaller time replaces first.
            for (TaskNode node : this.tasks) {
                if (node.nextRunNanos < first.nextRunNanos) {
                    first = node;
                }
            }
            // The difference is taken before comparing, since System.nanoTime values are only
            // meaningful relative to each other.
            long waitNanos = first.nextRunNanos - System.nanoTime();
            if (waitNanos <= 0L) {
                this.tasks.remove(first);
                return first;
            }
            try {
                // Splits nanoseconds into milliseconds and the remainder, e.g. 2500000 ns waits 2
                // ms and 500000 ns; waitNanos is positive here, so the pair is never 0, 0, which
                // would wait with no limit. wait releases the lock, so schedule can add a task
                // meanwhile, and after waking the loop looks for the earliest task again.
                wait(waitNanos / 1000000L, (int) (waitNanos % 1000000L));
            } catch (InterruptedException e) {
                // The interrupt flag is set again so callers can see it, and null ends the wait as
                // if no task were left.
                Thread.currentThread().interrupt();
                return null;
            }
        }
    }

    /**
     * Runs the task with the thread named after it, restoring the thread's name afterwards.
     */
    public static void runTask(TaskRunner runner, TaskNode node) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        // The thread carries the task's name while the body runs, so the task shows by name in
        // thread dumps and log records.
        thread.setName(node.request.name);
        try {
            node.body.run();
        } finally {
            // finally restores the name even if the body throws, so the next task on this pool
            // thread starts from the old name.
            thread.setName(oldName);
        }
    }
}
