/*
 * Holds the two executors as fields. mainHandler starts null and is volatile, so a value written
 * under lock is visible to readers that skip the lock.
 */
package com.galvimex.textmessages;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The default executors of TaskExecutor: four disk-IO threads, and a main-thread handler that is
 * made when first needed (under lock).
 */
public final class HandlerTaskExecutor {
    public final Object lock = new Object();
    public final ExecutorService diskIO = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private final AtomicInteger threadId = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // The counter belongs to the factory, so names run upward from arch_disk_io_0, and a
            // thread the pool replaces gets the next number.
            thread.setName("arch_disk_io_" + this.threadId.getAndIncrement());
            return thread;
        }
    });
    public volatile Handler mainHandler;

    /** A handler whose messages are not held back by sync barriers. */
    public static Handler createAsyncHandler(Looper looper) {
        // Handler.createAsync exists only from API 28, so callers must check the SDK level first.
        return Handler.createAsync(looper);
    }
}
