/*
 * Implementers put the deferred work in start, which runs when the posted task runs.
 */
package com.galvimex.textmessages;

/**
 * Something whose start is posted to run later (RunnableTask kind 20).
 */
public interface DeferredStart {
    void start();
}
