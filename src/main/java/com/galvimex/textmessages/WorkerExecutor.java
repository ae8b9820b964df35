/*
 * An Executor that forwards every command to service, so callers see only Executor while the
 * service's threads and shutdown stay with its owner.
 */
package com.galvimex.textmessages;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runs the crash-reporting background work on one executor service.
 */
public final class WorkerExecutor implements Executor {
    public final ExecutorService service;

    public WorkerExecutor(ExecutorService service) {
        this.service = service;
    }

    @Override
    public void execute(Runnable command) {
        // Once service has shut down, this throws RejectedExecutionException instead of running
        // the command.
        service.execute(command);
    }
}
