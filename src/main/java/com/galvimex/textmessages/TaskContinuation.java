/*
 * The last continuation in a sync chain; it reads the combined task captured at construction
 * rather than its input.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Final step of a sync (kind 3): schedules the next run whatever the outcome, and passes the
 * combined task's result on.
 */
public final class TaskContinuation implements Continuation {
    public final int kind;
    public final SyncTask syncTask;
    public final Task combined;

    public TaskContinuation(int kind, SyncTask syncTask, Task combined) {
        this.kind = kind;
        this.syncTask = syncTask;
        this.combined = combined;
    }

    @Override
    public Object then(Task ignored) {
        // Booking comes first, so the next run is scheduled even when combined failed or was
        // cancelled.
        syncTask.scheduleSync();
        // A failed or cancelled combined task yields null instead of an exception; getResult on
        // such a task would throw.
        return combined.isSuccessful() ? combined.getResult() : null;
    }
}
