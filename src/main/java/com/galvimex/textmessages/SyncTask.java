/*
 * Abstract base for a periodic fetch, holding an executor, the task source, the provider of the
 * next sync time and a clock. Subclasses decide when a sync is due, book the next one, and merge
 * the two finished source tasks in combine.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * A periodic fetch: when due (DispatchTask kind 14) it waits for both source tasks, combines them
 * (TaskCombiner) and then schedules the next run (TaskContinuation kind 3).
 */
public abstract class SyncTask {
    public final Executor executor;
    public final Object taskSource;
    public final SyncInfoProvider syncInfoProvider;
    public final Clock clock;

    /** Supplies the time of the next allowed sync. */
    public interface SyncInfoProvider {
        SyncInfo getSyncInfo();
    }

    /** Wall-clock source, replaceable in tests. */
    public interface Clock {
        long currentTimeMillis();
    }

    protected SyncTask(Executor executor, TaskSourceHolder taskSource, SyncInfoProvider syncInfoProvider, Clock clock) {
        this.executor = executor;
        this.taskSource = taskSource;
        this.syncInfoProvider = syncInfoProvider;
        this.clock = clock;
    }

    public abstract boolean isSyncNeeded();

    /**
     * TaskContinuation calls this whatever the combined outcome, so a failed sync also leads to a
     * next run.
     */
    public abstract void scheduleSync();

    /** Combines the two finished source tasks into the sync result. */
    public abstract Task combine(Task first, Task second);
}
