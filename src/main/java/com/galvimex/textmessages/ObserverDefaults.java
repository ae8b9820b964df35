/*
 * Default handlers for activity destruction and error reports that reject null arguments and
 * otherwise do nothing.
 */
package com.galvimex.textmessages;

import android.app.Activity;

import com.microsoft.clarity.models.telemetry.ErrorType;
import kotlin.jvm.internal.Intrinsics;

/**
 * What an ActivityEventListener does by default: it checks the arguments and ignores the event.
 */
public final class ObserverDefaults {
    private ObserverDefaults() {
    }

    public static void onActivityDestroyed(Activity activity) {
        // Throws when activity is null; otherwise the event is dropped.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public static void reportError(Exception exception, ErrorType errorType) {
        // Both arguments are checked, in this order, before the report is ignored.
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(errorType, "errorType");
    }
}
