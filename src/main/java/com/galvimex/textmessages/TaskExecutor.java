/*
 * Process-wide singleton that owns a HandlerTaskExecutor for disk I/O work and for posting to the
 * main thread. getInstance creates the single instance lazily with double-checked locking, and
 * postToMainThread creates the main-looper handler the same way on first use.
 */
package com.galvimex.textmessages;

import android.os.Looper;

public final class TaskExecutor extends BaseTaskExecutor {
    /**
     * Volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * constructed.
     */
    public static volatile TaskExecutor instance;

    public static final ModeExecutor diskIOExecutor = new ModeExecutor(0);

    public final HandlerTaskExecutor defaultTaskExecutor = new HandlerTaskExecutor();

    public TaskExecutor() {
        super(0);
    }

    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable runnable) {
        HandlerTaskExecutor handlerTaskExecutor = this.defaultTaskExecutor;
        // The main-thread handler is created lazily under the executor's lock.
        if (handlerTaskExecutor.mainHandler == null) {
            synchronized (handlerTaskExecutor.lock) {
                if (handlerTaskExecutor.mainHandler == null) {
                    handlerTaskExecutor.mainHandler = HandlerTaskExecutor.createAsyncHandler(Looper.getMainLooper());
                }
            }
        }
        handlerTaskExecutor.mainHandler.post(runnable);
    }
}
