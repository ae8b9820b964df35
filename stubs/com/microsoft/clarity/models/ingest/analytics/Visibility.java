/*
 * Stand-in for the Microsoft Clarity SDK, which is not served here: only the members this app
 * calls. Nothing is recorded or sent outside the process.
 */
package com.microsoft.clarity.models.ingest.analytics;

public final class Visibility extends AnalyticsEvent {
    private final String state;

    public Visibility(long timestamp, String screenName, int activityHashCode, String state) {
        super(timestamp, screenName, activityHashCode);
        this.state = state;
    }
}
