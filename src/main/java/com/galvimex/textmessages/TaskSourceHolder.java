/*
 * Exposes two Play services tasks, which a caller reads and then waits on together.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.Task;

/**
 * The two tasks a sync waits for before it combines their results.
 */
public interface TaskSourceHolder {
    Task firstTask();

    Task secondTask();
}
