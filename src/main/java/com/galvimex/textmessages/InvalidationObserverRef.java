/*
 * Pairs a weak reference with a strong key. Once the referent is collected, the reference is
 * queued on the given ReferenceQueue, and the key can still be reached through it.
 */
package com.galvimex.textmessages;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference that remembers the key it was registered under, so the key can be dropped once
 * the referent is collected.
 */
public final class InvalidationObserverRef extends WeakReference<Object> {
    public final Object key;

    public InvalidationObserverRef(Object key, Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
        this.key = key;
    }
}
