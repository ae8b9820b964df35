/*
 * Base for callbacks that receive a remote service's answer as a Bundle. handleResponse hands
 * taskSource to client.release and logs the update, but reads nothing from the bundle.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Receives a remote service's answer to one call as a bundle. The base marks the call as answered
 * and logs it; subclasses complete taskSource from the bundle.
 */
public abstract class BundleCallbackBase {
    public final RemoteServiceClient client;
    public final ServiceLogger logger;
    public final TaskCompletionSource taskSource;

    public BundleCallbackBase(RemoteServiceClient client, ServiceLogger logger, TaskCompletionSource taskSource) {
        this.client = client;
        this.logger = logger;
        this.taskSource = taskSource;
    }

    public void handleResponse(Bundle bundle) {
        // Runs before the log line, whatever the bundle holds.
        this.client.release(this.taskSource);
        this.logger.info("onCompleteUpdate");
    }
}
