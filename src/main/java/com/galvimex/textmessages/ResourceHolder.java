/*
 * Reference-counts a shared resource. retain adds one user and release removes one; the release
 * that brings the count to zero recycles the resource.
 */
package com.galvimex.textmessages;

import com.bumptech.glide.load.engine.Resource;

/**
 * A loaded resource shared by the requests that use it: acquired counts them, and the resource is
 * recycled when the last one releases it.
 */
public final class ResourceHolder {
    public final Resource resource;
    /**
     * Starts at 0, so the creator must call retain before its first release.
     */
    public int acquired;

    public ResourceHolder(Resource resource) {
        this.resource = resource;
    }

    public synchronized void retain() {
        acquired++;
    }

    /**
     * Example: after two retains, the first release leaves 1 and the second reaches 0 and
     * recycles; a third release throws.
     */
    public void release() {
        boolean recycle;
        synchronized (this) {
            if (acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }
            recycle = --acquired == 0;
        }
        // recycle runs after the lock is released, so the resource's own cleanup never runs while
        // this holder is locked.
        if (recycle) {
            resource.recycle();
        }
    }
}
