/*
 * Wraps android.util.Log at info level under one fixed tag.
 */
package com.galvimex.textmessages;

import android.util.Log;

/**
 * Logs the steps of a call to a remote service under the service's tag.
 */
public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(this.tag, message);
    }
}
