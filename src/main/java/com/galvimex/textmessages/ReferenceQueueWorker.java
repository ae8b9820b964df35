/*
 * Maps keys to weak references registered on queue. activate replaces any earlier entry for the
 * key, and processReference removes an entry only if it is still the same reference; both methods
 * synchronize on this object.
 */
package com.galvimex.textmessages;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracks weakly held active resources by key and drops the entry of each reference the garbage
 * collector enqueues. DispatchTask kind 0 is its blocking cleanup loop.
 */
public final class ReferenceQueueWorker {
    public final Object queue = new ReferenceQueue<Object>();
    public final Map<Object, InvalidationObserverRef> activeRefs = new HashMap<>();

    public synchronized void activate(Object key, Object resource) {
        activeRefs.put(key, new InvalidationObserverRef(key, resource, (ReferenceQueue) queue));
    }

    /** Forgets the cleared reference, unless the key was re-activated since. */
    public synchronized void processReference(InvalidationObserverRef ref) {
        // Identity check: if the key was activated again, the map holds a newer reference, and the
        // old, cleared one must not remove it.
        if (activeRefs.get(ref.key) == ref) {
            activeRefs.remove(ref.key);
        }
    }
}
