/*
 * Task-backed load listener that completes only on a final installation state.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Resolves a task with the registration id once the installation is unregistered, registered or in error.
 */
public final class ResultTaskListener implements LoadListener {
    public final TaskCompletionSource taskCompletionSource;

    public ResultTaskListener(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final boolean onLoadFailed(Exception exc) {
        // A failure leaves the task untouched, unlike a final state.
        return false;
    }

    @Override
    public final boolean onResourceReady(PersistedInstallationEntry state) {
        if (state.isUnregistered() || state.isRegistered() || state.isErrored()) {
            // trySetResult does not throw if the task is already complete, so repeated callbacks
            // are harmless.
            this.taskCompletionSource.trySetResult(state.getFirebaseInstallationId());
            return true;
        }
        // Any other state leaves the task pending, so a later callback can still resolve it.
        return false;
    }
}
