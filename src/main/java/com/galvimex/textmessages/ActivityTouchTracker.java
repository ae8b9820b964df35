/*
 * Turns activity pause and resume into visibility events and wraps window callbacks so touches can
 * be watched, feeding the results into the sessions of registered observers. The constructor
 * registers the tracker with the lifecycle dispatcher, which then calls the onActivity methods.
 * Every event passes through recordEvent. It keeps an event only when the event's activity hash
 * equals currentActivityHash and the tracker is not paused, then appends a UserInteraction to each
 * listener's session. watchTouches records the wrapper, a weak window reference and an install
 * count in callbackStore, all keyed by window hash.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.microsoft.clarity.models.ingest.analytics.AnalyticsEvent;
import com.microsoft.clarity.models.ingest.analytics.Visibility;
import com.microsoft.clarity.models.observers.UserInteraction;
import com.microsoft.clarity.models.telemetry.ErrorType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTouchTracker implements ActivityEventListener {
    public int activityCount;
    /**
     * Events from any other activity hash are dropped, and while this is null recordEvent drops
     * every event.
     */
    public Integer currentActivityHash;
    /**
     * Raw list read as InteractionObserver in recordEvent; each entry gets a new UserInteraction
     * for every kept event.
     */
    public final ArrayList listeners;
    public final Handler mainHandler;
    /**
     * While true, events from the current activity are discarded without a log line.
     */
    public boolean paused;

    public final ScreenViewHolder callbackStore;
    public WeakReference trackedWindow;
    public ActivityTouchTracker(final ActivityLifecycleTracker dispatcher) {
        this.listeners = new ArrayList();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.callbackStore = new ScreenViewHolder(this);
        // Registering after the fields are set means the dispatcher can call back at once without
        // finding a null list or store.
        dispatcher.addCallback(this);
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        ObserverDefaults.onActivityDestroyed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // The event carries the activity's hash so recordEvent can match it against
        // currentActivityHash.
        recordEvent(new Visibility(System.currentTimeMillis(), activity.getClass().getSimpleName(), activity.hashCode(), "hidden"));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        recordEvent(new Visibility(System.currentTimeMillis(), activity.getClass().getSimpleName(), activity.hashCode(), "visible"));
    }

    @Override
    public final void reportError(Exception exception, ErrorType errorType) {
        ObserverDefaults.reportError(exception, errorType);
    }

    public final void watchTouches(final String s, final int n, final Window window) {
        final int hashCode = window.hashCode();
        final ScreenViewHolder callbackStore = this.callbackStore;
        // No entry means no earlier install. Each install below adds one, so counts 0 to 5 pass,
        // and after six installs on the same window hash every further call returns here.
        final Integer n2 = (Integer) callbackStore.attemptCounts.get(hashCode);
        int intValue;
        if (n2 != null) {
            intValue = n2;
        } else {
            intValue = 0;
        }
        // give up on windows that keep replacing our callback
        if (intValue > 5) {
            return;
        }
        // An existing TouchWatchingCallback is left in place, so a wrapper is never wrapped again.
        if (window.getCallback() instanceof TouchWatchingCallback) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("Watch touches for ");
        sb.append(s);
        sb.append(" ");
        sb.append(window);
        sb.append(".");
        DebugLogger.log(sb.toString());
        // Reaching here means the window's callback is not a wrapper, so any wrapper stored for
        // this hash has been replaced and is marked inactive before the new one takes its slot.
        final TouchWatchingCallback previousCallback = (TouchWatchingCallback) callbackStore.callbacks.get(hashCode);
        if (previousCallback != null) {
            DebugLogger.log("Had to deactivate the previously set callback.");
            previousCallback.active = false;
        }
        final TouchWatchingCallback value = new TouchWatchingCallback(this, s, n, window);
        window.setCallback(value);
        callbackStore.callbacks.put(hashCode, value);
        // The weak reference lets the window be collected while the store still keys it by hash.
        callbackStore.windows.put(hashCode, new WeakReference(window));
        final ActivityTouchTracker activityTouchTracker = (ActivityTouchTracker) callbackStore.tracker;
        final Map counts = activityTouchTracker.callbackStore.attemptCounts;
        final Integer previousCount = (Integer) activityTouchTracker.callbackStore.attemptCounts.get(hashCode);
        // A missing count starts at 0, so the first install stores 1.
        int count = 0;
        if (previousCount != null) {
            count = previousCount;
        }
        count++;
        counts.put(hashCode, count);
    }

    public final void recordEvent(final AnalyticsEvent analyticsEvent) {
        final int activityHashCode = analyticsEvent.getActivityHashCode();
        final Integer currentActivityHash = this.currentActivityHash;
        if (currentActivityHash != null) {
            if (activityHashCode != currentActivityHash) {
                DebugLogger.log("Dropping analytics event from an old activity.");
                return;
            }
            if (this.paused) {
                return;
            }
            for (final InteractionObserver observer : (ArrayList<InteractionObserver>) this.listeners) {
                observer.session.userInteractions.add(new UserInteraction(analyticsEvent));
            }
            return;
        }
        DebugLogger.log("Dropping analytics event from an old activity.");
    }

}
