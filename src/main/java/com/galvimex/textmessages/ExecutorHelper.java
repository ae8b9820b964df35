/*
 * Default execute2 casts this to ExecutorProvider and runs the task on its TaskExecutor.
 */
package com.galvimex.textmessages;

public interface ExecutorHelper {
    default void execute2(Runnable runnable) {
        ((TaskExecutor) ((ExecutorProvider) this).executor).execute(runnable);
    }
}
