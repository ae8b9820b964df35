/*
 * Listens to every activity lifecycle event of the application. It forwards pause, resume and
 * destroy through ViewFinder.execute, each paired with an error handler; the other events only
 * check their arguments. It registers itself once, at construction or in dispatchPendingResume,
 * guarded by registered. Listeners from addCallback are kept in insertion order in callbacks.
 * dispatchPendingResume marks a resume as pending and, when the last tracked activity is in
 * ON_RESUME, posts a CallbackCallable for it to the main thread.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.microsoft.clarity.ClarityConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final ClarityConfig config;
    public final ArrayList callbacks = new ArrayList();
    /**
     * Keyed by the activity's hashCode() boxed as an Integer; values are compared against
     * Lifecycle.Event.ON_RESUME.
     */
    public final LinkedHashMap activityStates = new LinkedHashMap();
    /**
     * Weak references, so a tracked activity can still be garbage collected; get() then returns
     * null.
     */
    public WeakReference resumedActivityRef;
    public WeakReference lastActivityRef;
    public boolean pendingResume;
    public boolean registered;

    public ActivityLifecycleTracker(Application application, ClarityConfig clarityConfig) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(clarityConfig, "config");
        this.application = application;
        this.config = clarityConfig;
        // registered is always false in a new object, so this branch always runs; the flag stops
        // dispatchPendingResume from registering a second time.
        if (!this.registered) {
            application.registerActivityLifecycleCallbacks(this);
            this.registered = true;
        }
    }

    /**
     * The argument must be an ActivityEventListener or the cast throws. Duplicates are kept and added
     * again.
     */
    public final void addCallback(Object obj) {
        ActivityEventListener callback = (ActivityEventListener) obj;
        Intrinsics.checkNotNullParameter(callback, "callback");
        DebugLogger.log("Register callback.");
        this.callbacks.add(callback);
    }

    /**
     * pendingResume is set even when nothing gets posted. The post happens only if lastActivityRef
     * still holds an activity whose entry is ON_RESUME. Because it goes through the main looper,
     * it runs later on the main thread even when this is called from the main thread.
     */
    public final void dispatchPendingResume() {
        if (!this.registered) {
            this.application.registerActivityLifecycleCallbacks(this);
            this.registered = true;
        }
        this.pendingResume = true;
        Reference reference = this.lastActivityRef;
        if (reference != null) {
            Activity activity = (Activity) reference.get();
            if (activity != null && this.activityStates.get(Integer.valueOf(activity.hashCode())) == Lifecycle.Event.ON_RESUME) {
                new Handler(Looper.getMainLooper()).post(new CallbackCallable(this, activity));
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Destroy, pause and resume pass codes 0, 1 and 2 to both the action and the error
        // handler.
        ViewFinder.execute(new ActivityEventAction(this, activity, 0), new ActivityEventErrorHandler(this, 0), null, 26);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ViewFinder.execute(new ActivityEventAction(this, activity, 1), new ActivityEventErrorHandler(this, 1), null, 26);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ViewFinder.execute(new ActivityEventAction(this, activity, 2), new ActivityEventErrorHandler(this, 2), null, 26);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
