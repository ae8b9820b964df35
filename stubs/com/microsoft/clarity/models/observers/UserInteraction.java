/*
 * Stand-in for the Microsoft Clarity SDK, which is not served here: only the members this app
 * calls. Nothing is recorded or sent outside the process.
 */
package com.microsoft.clarity.models.observers;

import com.microsoft.clarity.models.ingest.analytics.AnalyticsEvent;

public final class UserInteraction {
    private final AnalyticsEvent analyticsEvent;

    public UserInteraction(AnalyticsEvent analyticsEvent) {
        this.analyticsEvent = analyticsEvent;
    }
}
