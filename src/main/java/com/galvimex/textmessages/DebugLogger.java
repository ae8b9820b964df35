/*
 * Sends debug lines to Logcat under one fixed tag, so every line from these pieces can be filtered
 * together.
 */
package com.galvimex.textmessages;

import android.util.Log;

/**
 * Debug log lines of the session-recording and background-task pieces.
 */
public final class DebugLogger {
    public static final String TAG = "TextMessages";

    private DebugLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
