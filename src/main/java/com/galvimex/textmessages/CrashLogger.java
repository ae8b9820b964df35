/*
 * Wraps android.util.Log under one tag and writes a message only when Log.isLoggable allows that
 * tag at the message's level.
 */
package com.galvimex.textmessages;

import android.util.Log;

/**
 * Logger of the crash-reporting code under one tag; a message is written only when that tag is
 * loggable at the message's level.
 */
public final class CrashLogger {
    public static final CrashLogger DEFAULT = new CrashLogger("FirebaseCrashlytics");

    public final String tag;

    public CrashLogger(String tag) {
        this.tag = tag;
    }

    /**
     * The check is made per call, so changing the tag's log level at runtime takes effect
     * immediately.
     */
    public boolean canLog(int level) {
        return Log.isLoggable(tag, level);
    }

    public void debug(String message) {
        if (canLog(Log.DEBUG)) {
            // null means no throwable is logged.
            Log.d(tag, message, null);
        }
    }

    public void error(String message, Throwable error) {
        if (canLog(Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }
}
