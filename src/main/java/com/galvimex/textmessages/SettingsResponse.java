/*
 * Pairs a status code with the raw response text.
 */
package com.galvimex.textmessages;

/**
 * HTTP status code and body of a settings request.
 */
public final class SettingsResponse {
    public final int code;
    /**
     * Typed Object, but the constructor sets it only from a String.
     */
    public final Object body;

    public SettingsResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
