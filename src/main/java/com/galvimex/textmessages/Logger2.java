package com.galvimex.textmessages;

import android.util.Log;

/**
 * Debug log lines of the session-recording and background-task pieces.
 */
public final class Logger2 {
    public static final String TAG = "TextMessages";

    private Logger2() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
