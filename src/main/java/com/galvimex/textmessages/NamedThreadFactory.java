/*
 * ThreadFactory whose threads share one name and lower their own priority to background before
 * running the given task.
 */
package com.galvimex.textmessages;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes background-priority threads that all carry the same name.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Every thread gets the same name, so thread dumps cannot tell them apart.
        return new Thread(() -> {
            // Process.setThreadPriority with no thread id affects the calling thread, so it must
            // run inside the new thread and not in newThread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, threadName);
    }
}
