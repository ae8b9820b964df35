/*
 * Holds one Custom Tabs session: the bound service, the callback that identifies the session, the
 * service component and an optional session id. postMessage sends text to the service, adding the
 * session id extra when there is one and serializing calls on a private lock.
 */
package com.galvimex.textmessages;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionHolder {
    public final ICustomTabsService service;
    public final ICustomTabsCallback callback;
    public final ComponentName componentName;
    public final PendingIntent sessionId;
    public final Object lock;

    public CustomTabsSessionHolder(ICustomTabsService service, CustomTabsCallbackStub callback, ComponentName componentName) {
        this.lock = new Object();

        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
        // This constructor always leaves the id null, so postMessage adds no session id extra.
        this.sessionId = null;
    }

    public final void postMessage(String message) {
        Bundle extras = new Bundle();

        PendingIntent sessionId = this.sessionId;
        if (sessionId != null) {
            extras.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
        }

        // The lock keeps concurrent postMessage calls on one session from running at the same
        // time.
        synchronized(this.lock) {
            try {
                // A RemoteException is caught and dropped, so the caller gets no sign that the
                // send failed.
                this.service.postMessage(this.callback, message, extras);
            } catch (RemoteException ignore) {
            }
        }
    }
}
