/*
 * Dispatches on kind and reads three untyped slots whose types depend on that kind. Kind 7 records
 * one pass of a session recorder using two filter states; any other kind treats the slots as
 * application, Clarity config and lifecycle callbacks.
 */
package com.galvimex.textmessages;

import android.app.Application;

import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;

/**
 * Background work scheduled through ViewFinder.schedule. Kind 7 runs one pass of a session
 * recorder; any other kind starts Clarity for the application and then registers the lifecycle
 * observer.
 */
public final class ScheduledRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ScheduledRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The kind check must come first: the other path casts first to Application and would fail
        // for a recorder.
        if (kind == 7) {
            ((SessionRecorder) first).record((FilterState) second, (FilterState) third);
            return;
        }
        Application application = (Application) first;
        // Clarity is initialized before the lifecycle callbacks are registered, so the callbacks
        // only start receiving events once Clarity is set up.
        Clarity.initialize(application, (ClarityConfig) second);
        application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) third);
    }
}
