/*
 * Holds the fetch settings of a remote-config client. They default to a 60-second fetch timeout
 * and a 12-hour minimum interval (12 × 60 × 60 = 43200 seconds). Callers configure a no-argument
 * instance through the chained setter, then copy it with the copying constructor. Later changes to
 * that instance do not reach the copy.
 */
package com.galvimex.textmessages;

/**
 * Fetch settings of a remote-config client: how long a fetch may take and how long fetched values
 * count as fresh. The no-argument form is the builder; the copying form the built settings.
 */
public class RemoteConfigSettings {
    public long fetchTimeoutSeconds = 60L;
    /**
     * Computed in long arithmetic because of the trailing L; the result is 43200.
     */
    public long minimumFetchIntervalSeconds = 12 * 60 * 60L;

    public RemoteConfigSettings() {
    }

    public RemoteConfigSettings(RemoteConfigSettings builder) {
        this.fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    /** Fetched values older than this are fetched again; 0 fetches on every call. */
    public RemoteConfigSettings setFetchInterval(long seconds) {
        // Zero is accepted; only negative intervals are refused, before any field changes.
        if (seconds < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
        }
        this.minimumFetchIntervalSeconds = seconds;
        // Returns the same instance so setters can be chained before the settings are copied.
        return this;
    }
}
