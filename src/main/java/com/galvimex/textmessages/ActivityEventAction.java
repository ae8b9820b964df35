/*
 * Runs one recorded lifecycle event against its tracker. It logs the event and updates the
 * tracker's per-activity state map. On resume it also updates the tracker's resumed and last
 * activity references. Then it tells each listener in the tracker's callbacks. The tracker's
 * activityStates, callbacks and references are shared state that this class changes.
 */
package com.galvimex.textmessages;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;

/**
 * One activity event for an ActivityLifecycleTracker: code 0 destroy, 1 pause, 2 resume. The
 * activity's state is recorded and every registered listener is told.
 */
public final class ActivityEventAction implements Runnable {
    public final ActivityLifecycleTracker tracker;
    public final Activity activity;
    public final int code;

    public ActivityEventAction(ActivityLifecycleTracker tracker, Activity activity, int code) {
        this.tracker = tracker;
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        ActivityLifecycleTracker tracker = this.tracker;
        Activity activity = this.activity;
        // Activities are keyed by their boxed hash code, so activityStates holds one entry per
        // activity object as long as its hashCode stays the same.
        Integer key = Integer.valueOf(activity.hashCode());
        switch (this.code) {
            case 0:
                DebugLogger.log(activity + " destroyed.");
                // Destruction drops the entry rather than storing a state, so a destroyed activity
                // no longer appears in activityStates.
                tracker.activityStates.remove(key);
                // Listeners are called over an array taken before the loop, so one that registers
                // or unregisters listeners while being told does not change this round.
                for (Object callback : tracker.callbacks.toArray()) {
                    ((ActivityEventListener) callback).onActivityDestroyed(activity);
                }
                return;
            case 1:
                DebugLogger.log(activity + " paused.");
                tracker.activityStates.put(key, Lifecycle.Event.ON_PAUSE);
                for (Object callback : tracker.callbacks.toArray()) {
                    ((ActivityEventListener) callback).onActivityPaused(activity);
                }
                return;
            // Any code other than 0 or 1 counts as resume. Only resume updates the two weak
            // references, so pause and destroy leave them pointing at the last resumed activity
            // without keeping it alive.
            default:
                DebugLogger.log(activity + " resumed.");
                tracker.activityStates.put(key, Lifecycle.Event.ON_RESUME);
                tracker.resumedActivityRef = new WeakReference(activity);
                tracker.lastActivityRef = new WeakReference(activity);
                for (Object callback : tracker.callbacks.toArray()) {
                    ((ActivityEventListener) callback).onActivityResumed(activity);
                }
                return;
        }
    }
}
