/*
 * Collects pending preference changes keyed by PreferenceKey, kept in the order the keys were
 * first set.
 */
package com.galvimex.textmessages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Preferences being edited: values by key. Setting null removes the key.
 */
public final class PreferenceEditor {
    public final Map<PreferenceKey, Object> values = new LinkedHashMap<>();

    public void set(PreferenceKey key, Object value) {
        // A null value never stays in the map; it removes the key instead.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
