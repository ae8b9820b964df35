/*
 * Implementers schedule the continuation to resume after timeMillis milliseconds.
 */
package com.galvimex.textmessages;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A dispatcher that can resume a continuation after a delay itself.
 */
public interface Delay {
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation);
}
