package com.galvimex.textmessages;

import android.app.Activity;

import com.microsoft.clarity.models.telemetry.ErrorType;

/**
 * What an ActivityEventListener does by default: it checks the arguments and ignores the event.
 */
public final class ObserverDefaults {
    private ObserverDefaults() {
    }

    public static void onActivityDestroyed(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }

    public static void reportError(Exception exception, ErrorType errorType) {
        KotlinIntrinsics.checkNotNullParameter(exception, "exception");
        KotlinIntrinsics.checkNotNullParameter(errorType, "errorType");
    }
}
