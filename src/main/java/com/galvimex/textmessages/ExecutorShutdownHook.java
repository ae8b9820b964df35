/*
 * Shuts the executor down in two stages: orderly first, then forced.
 */
package com.galvimex.textmessages;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs at process exit: shuts the executor down and gives its tasks 2 units of time to finish
 * before they are interrupted.
 */
public final class ExecutorShutdownHook implements Runnable {
    public final ExecutorService executor;
    public final TimeUnit timeUnit;

    public ExecutorShutdownHook(ExecutorService executor, TimeUnit timeUnit) {
        this.executor = executor;
        this.timeUnit = timeUnit;
    }

    @Override
    public void run() {
        try {
            executor.shutdown();
            // Blocks for up to 2 of timeUnit, for example 2 seconds with SECONDS; tasks still
            // running are then interrupted by shutdownNow.
            if (!executor.awaitTermination(2L, timeUnit)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }
    }
}
