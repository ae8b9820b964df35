/*
 * Ties one update-info request to the TaskCompletionSource its caller waits on.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Receives the update-info answer for a package and completes the caller's task with it.
 */
public final class UpdateInfoCallback {
    public final AppUpdateController controller;
    public final TaskCompletionSource source;
    public final String packageName;

    public UpdateInfoCallback(AppUpdateController controller, TaskCompletionSource source, String packageName) {
        this.controller = controller;
        this.source = source;
        this.packageName = packageName;
    }

    public void onRequestInfo(Bundle info) {
        // The source is dropped from the controller's pending set first. trySetResult then
        // completes it, returning false instead of throwing if the source was already completed.
        controller.serviceClient.finish(source);
        source.trySetResult(info);
    }
}
