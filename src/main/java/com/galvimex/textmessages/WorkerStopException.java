/*
 * A CancellationException carrying the worker's stop reason, so handlers for cancellation catch it
 * and can read stopReason.
 */
package com.galvimex.textmessages;

import java.util.concurrent.CancellationException;

/**
 * Cancels a worker's work because the worker was stopped, with the stop reason.
 */
public final class WorkerStopException extends CancellationException {
    public final int stopReason;

    public WorkerStopException(int stopReason) {
        this.stopReason = stopReason;
    }
}
