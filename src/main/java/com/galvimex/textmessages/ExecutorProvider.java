/*
 * Base class that keeps, fixed at construction, the executor its subclasses run work on.
 */
package com.galvimex.textmessages;

import java.util.concurrent.Executor;

/**
 * Holds the executor that its work is run on.
 */
public class ExecutorProvider {
    public final Executor executor;

    public ExecutorProvider(Executor executor) {
        this.executor = executor;
    }
}
