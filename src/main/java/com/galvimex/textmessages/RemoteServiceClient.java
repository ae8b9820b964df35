/*
 * Holds the task sources of calls still waiting for a reply. When a reply arrives, that call's
 * source is removed under the set's own lock.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;

/**
 * A connection to a remote service that tracks the calls waiting for its answers.
 */
public final class RemoteServiceClient {
    /**
     * HashSet is not thread-safe, so any code that adds to or iterates this set must also
     * synchronize on it, as release does.
     */
    public final HashSet<TaskCompletionSource> pendingTasks = new HashSet<>();

    /** A call's answer has come: it no longer waits. */
    public void release(TaskCompletionSource taskSource) {
        synchronized (this.pendingTasks) {
            // Removing a source that is not in the set, or null, leaves the set unchanged.
            this.pendingTasks.remove(taskSource);
        }
    }
}
