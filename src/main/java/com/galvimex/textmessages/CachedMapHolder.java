/*
 * A bounded string map. put is synchronized, so the size check and the insert happen as one step.
 */
package com.galvimex.textmessages;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value pairs kept in memory up to maxEntries; writes beyond that are dropped.
 */
public final class CachedMapHolder {
    public final Map<String, String> entries = new HashMap<>();
    public final int maxEntries;

    public CachedMapHolder(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    /** Stores value under key; false when the map is full and key is new. */
    public synchronized boolean put(String key, String value) {
        // Replacing an existing key works even when the map is full; with maxEntries 0 every put
        // of a new key fails.
        if (!entries.containsKey(key) && entries.size() >= maxEntries) {
            return false;
        }
        entries.put(key, value);
        return true;
    }
}
