/*
 * Holds one process-wide cached thread pool whose threads are all named "background" and marked as
 * daemons.
 */
package com.galvimex.textmessages;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executors of the app.
 */
public final class ThreadPools {
    /** Daemon threads for work off the main thread, created as needed and reused. */
    public static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "background");
        // Daemon threads do not keep the JVM alive, so idle pool threads never hold the process
        // open.
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPools() {
    }
}
