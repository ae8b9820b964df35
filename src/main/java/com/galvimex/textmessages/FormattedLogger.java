/*
 * Both log methods compare minLevel with the android.util.Log priority constants and then build
 * the line with format, which puts the process uid, pid and tag in front of the message.
 */
package com.galvimex.textmessages;

import android.util.Log;

import java.util.Locale;

/**
 * Logger for one component that formats its messages with String.format and prefixes them with the
 * component name; messages below minLevel are dropped.
 */
public final class FormattedLogger {
    public final String tag;
    public final int minLevel;

    public FormattedLogger(String tag, int minLevel) {
        this.tag = tag;
        this.minLevel = minLevel;
    }

    public void debug(String format, Object... args) {
        if (minLevel <= Log.DEBUG) {
            // The logcat tag is a fixed string for every instance; tag appears only inside the
            // message text.
            Log.d("PlayCore", format(format, args));
        }
    }

    public void error(Throwable error, String format, Object... args) {
        if (minLevel <= Log.ERROR) {
            Log.e("PlayCore", format(format, args), error);
        }
    }

    String format(String format, Object... args) {
        // With no arguments the format is used verbatim, so a stray percent sign cannot throw.
        // Locale.US keeps number formatting independent of the device locale.
        String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag + " : " + message;
    }
}
