/*
 * A single, lazily created logger plus a stack trace trimmer. get builds it once with
 * double-checked locking, tagWithPrefix shapes tags to the platform's length limit, and log writes
 * only when minimumLevel allows debug output. trimStackTrace keeps both ends of a long trace.
 */
package com.galvimex.textmessages;

import android.util.Log;

/**
 * Logger of the background-work code, tagged "WM-" + name, writing at or above a minimum level;
 * also the middle-out trimmer that keeps the first and last frames of a stack trace longer than
 * maxSize.
 */
public final class WorkLogger implements StackTraceTrimmer {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String TAG_PREFIX = "WM-";
    private static volatile WorkLogger instance;

    public int maxSize;
    public int minimumLevel = Log.INFO;

    public static WorkLogger get() {
        // The volatile field makes the unlocked first read see a fully built logger. Only callers
        // that find it null take the lock, and the second check stops a duplicate.
        if (instance == null) {
            synchronized (WorkLogger.class) {
                if (instance == null) {
                    instance = new WorkLogger();
                }
            }
        }
        return instance;
    }

    /**
     * "WM-" + tag, cut to the 23 characters a log tag may have.
     */
    public static String tagWithPrefix(String tag) {
        StringBuilder builder = new StringBuilder(MAX_TAG_LENGTH);
        builder.append(TAG_PREFIX);
        // Tags of 20 or more characters keep only their first 20, so "WM-" plus the tag never
        // exceeds 23. For example, "Processor" gives "WM-Processor".
        builder.append(tag.length() >= MAX_TAG_LENGTH - TAG_PREFIX.length() ? tag.substring(0, MAX_TAG_LENGTH - TAG_PREFIX.length()) : tag);
        return builder.toString();
    }

    public void log(String tag, String message) {
        // Writes only when the minimum level is DEBUG or lower, so with the default INFO this
        // method logs nothing.
        if (minimumLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] trace) {
        if (trace.length <= maxSize) {
            return trace;
        }
        // With maxSize 7 and 10 frames, head is 3 and tail is 4, which keeps frames 0 to 2, then 6
        // to 9. With maxSize left at 0, any non-empty trace gives an empty array.
        int head = maxSize / 2;
        int tail = maxSize - head;
        StackTraceElement[] trimmed = new StackTraceElement[maxSize];
        System.arraycopy(trace, 0, trimmed, 0, head);
        System.arraycopy(trace, trace.length - tail, trimmed, head, tail);
        return trimmed;
    }
}
