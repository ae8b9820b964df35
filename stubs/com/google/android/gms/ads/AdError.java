/*
 * Stand-in for the Google Mobile Ads SDK, whose API (v20 and later) is not served here: only the
 * members this app calls. No ad server is reached; every load answers "no fill" through the
 * callback the caller passed, on the main thread.
 */
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdError, this one has no getDomain or getCause.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
