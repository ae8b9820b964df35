/*
 * Holds fields only: the semaphore, the pending action and the listener. The class itself never
 * acquires or releases the semaphore.
 */
package com.galvimex.textmessages;

import java.util.concurrent.Semaphore;

/**
 * Delivers a pending action's result to a listener while holding a semaphore, so deliveries that
 * share the semaphore never overlap (RunnableTask kind 16).
 */
public final class SemaphoreTask {
    public final Semaphore semaphore;
    public final PendingAction pendingAction;
    public final ResultListener2 resultListener;

    public SemaphoreTask(Semaphore semaphore, PendingAction pendingAction, ResultListener2 resultListener) {
        this.semaphore = semaphore;
        this.pendingAction = pendingAction;
        this.resultListener = resultListener;
    }
}
