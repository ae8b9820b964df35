/*
 * Completes the pending task from a service response Bundle: an error.code of 0 gives a null
 * result, and any other value, including -2 when the key is missing, fails the task with an
 * InstallException.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ErrorBundleCallback extends BundleCallbackBase {
    @Override
    public final void handleResponse(final Bundle bundle) {
        // The base class sees the response before the task is completed.
        super.handleResponse(bundle);
        final int errorCode = bundle.getInt("error.code", -2);
        final TaskCompletionSource taskSource = super.taskSource;
        if (errorCode != 0) {
            // The try variants leave an already completed task unchanged instead of throwing.
            taskSource.trySetException((Exception) new InstallException(bundle.getInt("error.code", -2)));
        }
        else {
            taskSource.trySetResult(null);
        }
    }

    public ErrorBundleCallback(final RemoteServiceClient client, final ServiceLogger logger, final TaskCompletionSource source) {
        super(client, logger, source);
    }
}
