/*
 * Callback interface of the activity tracker. Implementers must handle resume and pause, while
 * destruction and error reports fall back to ObserverDefaults unless overridden.
 */
package com.galvimex.textmessages;

import android.app.Activity;

import com.microsoft.clarity.models.telemetry.ErrorType;

/**
 * Told about activities being resumed, paused and destroyed, and about errors while handling
 * them. By default a listener ignores destruction and errors.
 */
public interface ActivityEventListener {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    default void onActivityDestroyed(Activity activity) {
        ObserverDefaults.onActivityDestroyed(activity);
    }

    default void reportError(Exception exception, ErrorType errorType) {
        ObserverDefaults.reportError(exception, errorType);
    }
}
