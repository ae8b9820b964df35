/*
 * Holds a fixed executor and a builders field that callers may set and replace later.
 */
package com.galvimex.textmessages;

/**
 * Holds the executor a task queue runs on, and the builders its listeners update.
 */
public final class ExecutorHolder {
    public final Object executor;
    public Object builders;

    public ExecutorHolder(Object executor) {
        this.executor = executor;
    }
}
