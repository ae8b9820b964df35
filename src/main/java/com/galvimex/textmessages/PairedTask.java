/*
 * Runnable that performs one of two recreate steps chosen by kind. Its two objects are cast to the
 * types that step needs.
 */
package com.galvimex.textmessages;

import android.app.Application;

/**
 * One of two steps around a recreate below API 28: kind 2 hands the old activity token to the
 * lifecycle callbacks, kind 3 unregisters the callbacks afterwards.
 */
public final class PairedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Kind 2 stores second as the callbacks' recreating token. Every other kind treats first
        // as the Application and second as the callbacks to unregister.
        if (kind == 2) {
            ((RecreateLifecycleCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateLifecycleCallbacks) second);
        }
    }
}
