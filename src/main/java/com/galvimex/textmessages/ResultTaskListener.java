package com.galvimex.textmessages;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Resolves a task with the registration id once the state reaches status 3, 4 or 5.
 */
public final class ResultTaskListener implements LoadListener {
    public final TaskCompletionSource taskCompletionSource;

    public ResultTaskListener(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final boolean onLoadFailed(Exception exc) {
        // Failures are ignored, so the task stays pending.
        return false;
    }

    @Override
    public final boolean onResourceReady(RegistrationState state) {
        int i = state.status;
        if (i == 3 || i == 4 || i == 5) {
            // trySetResult tolerates a task that is already completed.
            this.taskCompletionSource.trySetResult(state.id);
            return true;
        }
        return false;
    }
}
