/*
 * Creates the threads of a continuation executor. Each thread gets a fixed prefix plus the next
 * value of a counter the caller supplies, so factories that share one counter never repeat a
 * number.
 */
package com.galvimex.textmessages;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes the threads of the task-continuation executor, numbered from the shared counter:
 * "awaitEvenIfOnMainThread task continuation executor1", "...2", and so on.
 */
public final class NumberedThreadFactory implements ThreadFactory {
    public static final String NAME = "awaitEvenIfOnMainThread task continuation executor";

    public final AtomicLong counter;

    public NumberedThreadFactory(AtomicLong counter) {
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Other settings come from the default factory: a non-daemon thread at normal priority.
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        // getAndIncrement takes the value before the increment, so a counter at 1 gives the suffix
        // 1 and is left at 2.
        thread.setName(NAME + counter.getAndIncrement());
        return thread;
    }
}
