/*
 * bindAndRun either runs a RemoteTask at once or parks it in queuedTasks until onConnected stores
 * the service and runs the queue. finish removes a completed TaskCompletionSource from
 * pendingSources under lock. queuedTasks and service are touched without that lock.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connection to the Play Store's update service. Tasks wait in a queue until the service is
 * connected and then run in order; pending task sources are kept until they complete.
 */
public final class UpdateHandler {
    public final Object lock = new Object();
    public final Set pendingSources = new HashSet();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final FormattedLogger logger;
    public final List queuedTasks = new ArrayList();
    public Object service;

    public UpdateHandler(FormattedLogger logger) {
        this.logger = logger;
    }

    /**
     * Runs the task now when the service is connected, otherwise queues it for the connection.
     */
    public static void bindAndRun(UpdateHandler handler, RemoteTask task) {
        // A null service means the service is not connected yet; once onConnected has run, tasks
        // run at once on the caller's thread.
        if (handler.service != null) {
            task.run();
        } else {
            handler.logger.debug("Waiting to bind to the service.", new Object[0]);
            handler.queuedTasks.add(task);
        }
    }

    /**
     * Called with the bound service: the queued tasks run in the order they were queued.
     */
    public void onConnected(Object service) {
        this.service = service;
        // service is set before the loop, so a task that calls bindAndRun while the queue is
        // running is run at once instead of being queued. The loop walks a copy of the list.
        for (Object task : new ArrayList(queuedTasks)) {
            ((RemoteTask) task).run();
        }
        // The queue is emptied only after every task has run, so a task that throws leaves the
        // rest of the queue in place.
        queuedTasks.clear();
    }

    /**
     * A task source that completed stops counting as pending.
     */
    public void finish(TaskCompletionSource source) {
        synchronized (lock) {
            // Removing a source that is not in the set does nothing, so calling finish twice is
            // harmless.
            pendingSources.remove(source);
        }
    }
}
