/*
 * One-shot bridge from the update service's Bundle answer to a Task. It tells the service client
 * that the request for source is finished, logs the call, and then completes source with success
 * or failure.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Receives the result of completing an update; an error code in the answer fails the task.
 */
public final class CompleteUpdateCallback {
    public final AppUpdateController controller;
    public final FormattedLogger logger;
    public final TaskCompletionSource source;

    public CompleteUpdateCallback(AppUpdateController controller, FormattedLogger logger, TaskCompletionSource source) {
        this.controller = controller;
        this.logger = logger;
        this.source = source;
    }

    public void onCompleteUpdate(Bundle result) {
        controller.serviceClient.finish(source);
        logger.debug("onCompleteUpdate", new Object[0]);
        // A bundle without error.code reads as -2, so a missing code counts as a failure, not a
        // success.
        int error = result.getInt("error.code", -2);
        if (error != 0) {
            // The trySet methods leave a source that is already complete as it is, instead of
            // throwing.
            source.trySetException(new RuntimeException("Install Error(" + error + ")"));
        } else {
            source.trySetResult(null);
        }
    }
}
