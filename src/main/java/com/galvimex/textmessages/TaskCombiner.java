/*
 * Bridges the Tasks API to SyncTask.combine, holding the two source tasks so this step can reach
 * them later.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Continuation run once both source tasks of a sync have finished: hands them to the sync to
 * combine.
 */
public final class TaskCombiner implements Continuation {
    public final SyncTask syncTask;
    public final Task first;
    public final Task second;
    public final int kind;

    public TaskCombiner(SyncTask syncTask, Task first, Task second, int kind) {
        this.syncTask = syncTask;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object then(Task ignored) {
        // Works from the two tasks captured at construction, not from the task then receives; the
        // Task that combine returns becomes this step's result.
        return syncTask.combine(first, second);
    }
}
