/*
 * Listens to every activity's lifecycle but reacts to one instance only: starting it sets started,
 * destroying it sets destroyed and drops the reference, and a later pause of an activity with the
 * same hash code sets stopQueued once, provided that instance was never started.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated through ActivityThread below API 28: once its old token
 * is known (currentlyRecreatingToken) it notes when that instance starts and is destroyed, so the
 * relaunch is only stopped while the old instance is still the one shown.
 */
public final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;
    /**
     * Kept apart from activity because activity becomes null on destroy; after that, only the hash
     * code can still match in onActivityPaused.
     */
    public final int recreatingHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreateLifecycleCallbacks(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Compared by identity, so a new instance of the same class does not count.
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (destroyed && !stopQueued && !started && activity.hashCode() == recreatingHashCode) {
            stopQueued = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            // Dropping the reference keeps the destroyed activity from being held by these
            // callbacks.
            this.activity = null;
            destroyed = true;
        }
    }
}
