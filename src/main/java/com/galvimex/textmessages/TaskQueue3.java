/*
 * Stores an executor along with an empty pending list, a shutdown flag starting false, and a fresh
 * lock object.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue3 {

    public final ArrayList pending;

    public boolean shutdown;

    public final Executor executor;

    public TaskQueue3(Executor taskOptions, TaskOptions taskEntry) {
        executor = taskOptions;
        lock = new Object();
        pending = new ArrayList<>();
    }

    public final Object lock;
}
