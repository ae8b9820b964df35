/*
 * Computes once, at class load, the prefixed WorkManager log tag for messages about enqueueing
 * work.
 */
package com.galvimex.textmessages;

import androidx.work.Logger;

/**
 * Log tag of the code that writes enqueued work chains to WorkManager's database.
 */
public final class EnqueueHelper {
    public static final String TAG = Logger.tagWithPrefix("EnqueueRunnable");

    private EnqueueHelper() {
    }
}
