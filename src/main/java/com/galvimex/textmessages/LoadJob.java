/*
 * Shared state of one load and the requests waiting on it. removeCallback and decrementPending
 * synchronize on the job, and the resource is released only when pending reaches zero.
 */
package com.galvimex.textmessages;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;

/**
 * One image load shared by the requests waiting on it: their callbacks, and the outcome once it
 * is known (the resource with where it came from, or the failure). pending counts the deliveries
 * still running; when the last ends, the job lets go of its resource.
 */
public final class LoadJob {
    /**
     * Room for two callbacks at first; the list grows if more join.
     */
    public final ListWrapper callbacks = new ListWrapper(new ArrayList(2));
    public GlideException failure;
    public ResourceHolder resource;
    public int dataSource;
    public boolean fromAlternateKey;
    public int pending;

    public synchronized void removeCallback(ResultCallback callback) {
        // Removal builds a new CallbackEntry from the same callback and the shared marker, so it
        // relies on CallbackEntry equality to find the stored entry.
        callbacks.items.remove(new CallbackEntry(callback, KotlinIntrinsics.sharedInstance));
    }

    public void decrementPending() {
        ResourceHolder toRelease = null;
        synchronized (this) {
            // One decrement per counted delivery; one more than that throws.
            if (pending <= 0) {
                throw new IllegalStateException("Not yet complete!");
            }
            if (--pending == 0) {
                // The resource is only picked up here, and a null resource means nothing is
                // released.
                toRelease = resource;
            }
        }
        if (toRelease != null) {
            // Released after the lock is dropped, so release code never runs while holding the
            // job's monitor.
            toRelease.release();
        }
    }
}
