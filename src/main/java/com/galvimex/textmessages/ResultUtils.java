/*
 * Keeps the session-store preference keys in one place, so readers and writers use the same key
 * object.
 */
package com.galvimex.textmessages;

/**
 * Keys of the session data store: prefKey holds the current session's id.
 */
public final class ResultUtils {
    public static final PreferenceKey prefKey = new PreferenceKey("session_id");

    private ResultUtils() {
    }
}
