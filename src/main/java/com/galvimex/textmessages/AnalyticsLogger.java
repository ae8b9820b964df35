/*
 * Static helpers that log Firebase Analytics events with no parameters, and skip logging when
 * given null inputs.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs named app events to Firebase Analytics with no parameters. A null analytics instance
 * (analytics not set up yet) logs nothing.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(FirebaseAnalytics analytics, String eventName) {
        if (analytics != null) {
            // An empty Bundle, not null, carries the event with no parameters.
            analytics.logEvent(eventName, new Bundle());
        }
    }

    public static void logEvent(Context context, String eventName) {
        if (context != null) {
            // A null context also logs nothing. Otherwise the shared instance is fetched on each
            // call and passed to the first overload.
            logEvent(FirebaseAnalytics.getInstance(context), eventName);
        }
    }
}
