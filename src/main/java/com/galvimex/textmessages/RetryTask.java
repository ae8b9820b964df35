/*
 * Runs under a datatransport SynchronizationGuard and asks the owner's work scheduler to schedule
 * the same request again with the attempt number raised by one, so attempt 2 schedules attempt 3.
 * It always returns null.
 */
package com.galvimex.textmessages;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class RetryTask implements SynchronizationGuard.CriticalSection {
    public final TaskContext owner;
    public final BackendFactory request;
    public final int attempt;

    public RetryTask(TaskContext taskContext, BackendFactory backendFactory, int i) {
        this.owner = taskContext;
        this.request = backendFactory;
        this.attempt = i;
    }

    @Override
    public final Object execute() {
        this.owner.workScheduler.schedule(this.request, this.attempt + 1, false);
        return null;
    }
}
