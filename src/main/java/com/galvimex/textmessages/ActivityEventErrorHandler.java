/*
 * Kotlin function object that is invoked with a failure from handling an activity event. It logs
 * the failure with the event code and forwards it to every tracker listener as an
 * ActivityLifecycle error, returning Unit as Kotlin expects.
 */
package com.galvimex.textmessages;

import com.microsoft.clarity.models.telemetry.ErrorType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes an exception thrown while handling an activity event (code 0 destroy, 1 pause, 2
 * resume) to every listener of the tracker.
 */
public final class ActivityEventErrorHandler implements Function1<Object, Object> {
    public final ActivityLifecycleTracker tracker;
    public final int code;

    public ActivityEventErrorHandler(ActivityLifecycleTracker tracker, int code) {
        this.tracker = tracker;
        this.code = code;
    }

    @Override
    public Object invoke(Object exception) {
        DebugLogger.log("Activity event " + this.code + " failed: " + exception);
        for (Object callback : this.tracker.callbacks.toArray()) {
            ((ActivityEventListener) callback).reportError((Exception) exception, ErrorType.ActivityLifecycle);
        }
        return Unit.INSTANCE;
    }
}
