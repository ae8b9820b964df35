/*
 * Blocks the caller until a Play services Task completes or a time limit passes, then turns the
 * task's state into a normal return or an exception. The continuation that marks completion runs
 * on one dedicated executor thread rather than the caller's looper, so waiting on the main thread
 * does not stop it from running.
 */
package com.galvimex.textmessages;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {
    public static final ExecutorService executor;

    static {
        AtomicLong threadNumberGenerator = new AtomicLong(1L);
        NumberedThreadFactory threadFactory = new NumberedThreadFactory(threadNumberGenerator);
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        // One thread with an unbounded queue runs the continuations in submission order; since the
        // queue never fills, the discard policy only drops work offered after shutdown.
        int corePoolSize = 1;
        int maximumPoolSize = 1;
        long keepAliveTime = 0L;
        ExecutorService delegate = new ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue(),
                threadFactory,
                discardPolicy
        );
        // The wrapper hides the ThreadPoolExecutor, so callers cannot change its pool settings.
        ExecutorService unconfigured = Executors.unconfigurableExecutorService(delegate);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Runnable shutdownHook = new ExecutorShutdownHook(unconfigured, timeUnit);
        Runtime.getRuntime().addShutdownHook(new Thread(shutdownHook, "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
        executor = unconfigured;
    }

    public static void awaitTask(Task task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        ServiceTask countDowner = new ServiceTask(latch, 19);
        // The continuation is scheduled on the single executor thread once the task completes.
        task.continueWith(executor, countDowner);
        Looper mainLooper = Looper.getMainLooper();
        Looper currentLooper = Looper.myLooper();
        // The wait is 3000 ms on the main thread and 4000 ms elsewhere; its timeout result is
        // ignored, and the task's state decides the outcome below.
        if (mainLooper == currentLooper) {
            latch.await(3000L, TimeUnit.MILLISECONDS);
        } else {
            latch.await(4000L, TimeUnit.MILLISECONDS);
        }
        boolean isSuccessful = task.isSuccessful();
        if (isSuccessful) {
            // On success the result is fetched and discarded.
            task.getResult();
        } else {
            // Checked in order: a cancelled task gives CancellationException, a completed failure
            // gives an IllegalStateException wrapping its exception, and a task still running
            // after the wait gives TimeoutException.
            boolean isCanceled = task.isCanceled();
            if (isCanceled) {
                throw new CancellationException("Task is already canceled");
            }

            boolean isComplete = task.isComplete();
            if (isComplete) {
                throw new IllegalStateException(task.getException());
            }

            throw new TimeoutException();
        }
    }
}
