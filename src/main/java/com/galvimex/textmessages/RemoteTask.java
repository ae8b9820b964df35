/*
 * Base for calls whose body is execute. run wraps execute so that a thrown Exception fails the
 * task source instead of escaping to the executor. A successful execute does not complete the
 * source itself, so execute must do that.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call to a bound remote service. run executes it; a failure completes the task source with the
 * exception.
 */
public abstract class RemoteTask implements Runnable {
    public final TaskCompletionSource source;

    public RemoteTask(TaskCompletionSource source) {
        this.source = source;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            // Only Exception is caught; an Error thrown here still propagates out of run.
            execute();
        } catch (Exception e) {
            // With no task source the exception is swallowed and nothing observes the failure.
            if (source != null) {
                // trySetException does nothing if the source was already completed, so a late
                // failure cannot overwrite a result.
                source.trySetException(e);
            }
        }
    }
}
