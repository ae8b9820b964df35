/*
 * Holds an owner and an int kind fixed at construction, plus a mutable database slot, and also
 * acts as a Play services success continuation.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * kind 24: holder of the database object an open helper wraps, empty until the database is first
 * opened. kind 15: continuation that runs once crash data collection is approved; the approval has
 * been recorded by its owner, so it completes with no result.
 */
public final class SchemaConfig implements SuccessContinuation {
    public final int kind;
    public final Object owner;
    /**
     * Both constructors leave this null; it is assigned from outside once there is an object to
     * hold.
     */
    public Object database;

    public SchemaConfig(int kind) {
        // The single-argument form leaves owner null.
        this(null, kind);
    }

    public SchemaConfig(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
