/*
 * Records the id of the last updated thread in a volatile static field, so every thread reads the
 * latest write.
 */
package com.galvimex.textmessages;

/**
 * Keeps the SMS thread that received the latest message.
 */
public final class ThreadUtils {
    public static volatile String lastUpdatedThread;

    private ThreadUtils() {
    }

    public static void updateThread(String threadId) {
        lastUpdatedThread = threadId;
    }
}
