/*
 * Implements AnalyticsBridge on top of one FirebaseAnalytics instance supplied at construction.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the events of other libraries to Firebase Analytics. The origin is not passed on, since
 * the analytics API takes only the event name and its parameters.
 */
public final class AnalyticsBridgeImpl implements AnalyticsBridge {
    public final FirebaseAnalytics analytics;

    public AnalyticsBridgeImpl(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        // The name and params are forwarded unchanged, with params passed exactly as given.
        this.analytics.logEvent(name, params);
    }
}
