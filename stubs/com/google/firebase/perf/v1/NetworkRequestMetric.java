/*
 * Stand-in for Firebase Performance Monitoring, which is not served here: only the members this
 * app calls. Nothing is sent outside the process.
 */
package com.google.firebase.perf.v1;

/**
 * One network request: its URL and HTTP response code.
 */
public final class NetworkRequestMetric {
    public final String url;
    public final int httpResponseCode;

    public NetworkRequestMetric(String url, int httpResponseCode) {
        this.url = url;
        this.httpResponseCode = httpResponseCode;
    }
}
