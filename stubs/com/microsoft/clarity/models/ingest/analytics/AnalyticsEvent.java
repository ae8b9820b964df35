/*
 * Stand-in for the Microsoft Clarity SDK, which is not served here: only the members this app
 * calls. Nothing is recorded or sent outside the process.
 */
package com.microsoft.clarity.models.ingest.analytics;

public abstract class AnalyticsEvent {
    private final long timestamp;
    private final String screenName;
    private final int activityHashCode;

    protected AnalyticsEvent(long timestamp, String screenName, int activityHashCode) {
        this.timestamp = timestamp;
        this.screenName = screenName;
        this.activityHashCode = activityHashCode;
    }

    public int getActivityHashCode() {
        return activityHashCode;
    }
}
