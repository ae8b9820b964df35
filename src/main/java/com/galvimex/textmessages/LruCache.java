/*
 * Size-bounded least-recently-used cache: put charges each value's sizeOf cost to a running total,
 * stores the value wrapped with that cost, then evicts from the access-ordered front until the
 * total is no more than maxSize. Subclasses override sizeOf to set costs and entryRemoved to hear
 * of values dropped by eviction, replacement or an oversize refusal. get, put and trimToSize are
 * synchronized on the instance.
 */
package com.galvimex.textmessages;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LruCache {
    public final Serializable map;
    public final long maxSize;
    /**
     * Running sum of the cost of every stored entry, kept in step by put and trimToSize.
     */
    public long size;
    
    public LruCache(long j) {
        // Access-ordered map: iteration starts at the least recently used entry.
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = j;
    }
    
    public LruCache(long j, long j2, TimeUnit timeUnit) {
        this.maxSize = j;
        this.size = j2;
        this.map = timeUnit;
    }
    
    public synchronized Object get(Object obj) {
        Object obj2;
        CacheEntry cacheEntry = (CacheEntry) ((LinkedHashMap) this.map).get(obj);
        obj2 = null;
        if (cacheEntry != null) {
            obj2 = cacheEntry.value;
        }
        return obj2;
    }
    
    public void entryRemoved(Object obj, Object obj2) {
    }
    
    public synchronized Object put(Object obj, Object obj2) {
        Object obj3;
        int entrySize = sizeOf(obj2);
        // A value costing at least maxSize is never stored: with maxSize 10, a cost of 10 is
        // refused, reported through entryRemoved, and put returns null, leaving any earlier
        // mapping for the key in place.
        if (entrySize >= this.maxSize) {
            entryRemoved(obj, obj2);
            return null;
        }
        // A null value is stored as a null mapping and adds nothing to size.
        if (obj2 == null) {
            obj3 = null;
        } else {
            this.size += entrySize;
            obj3 = new CacheEntry(obj2, entrySize);
        }
        CacheEntry cacheEntry2 = (CacheEntry) ((LinkedHashMap) this.map).put(obj, obj3);
        if (cacheEntry2 != null) {
            // The replaced entry's cost is released, and it is reported as removed only when the
            // new value differs from it.
            this.size -= (long) cacheEntry2.size;
            if (!cacheEntry2.value.equals(obj2)) {
                entryRemoved(obj, cacheEntry2.value);
            }
        }
        // Trimming runs after the insert, so the new entry, now most recently used, is the last
        // candidate for eviction.
        trimToSize(this.maxSize);
        Object previous = null;
        if (cacheEntry2 != null) {
            previous = cacheEntry2.value;
        }
        return previous;
    }
    
    public int sizeOf(Object obj) {
        return 1;
    }
    
    public synchronized void trimToSize(long j) {
        // Each pass drops the current head entry: with maxSize 3 and cost 1 each, a fourth put
        // brings size to 4, and one pass evicts the oldest entry, bringing it back to 3.
        while (this.size > j) {
            Iterator it = ((LinkedHashMap) this.map).entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            this.size -= (long) cacheEntry.size;
            Object key = entry.getKey();
            // The entry leaves the map before entryRemoved runs, so the callback sees the cache
            // without it.
            it.remove();
            entryRemoved(key, cacheEntry.value);
        }
    }
}
