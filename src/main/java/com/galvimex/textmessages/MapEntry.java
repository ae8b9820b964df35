/*
 * Live view of one slot of an IndexedMap. The key and value come from the map's parallel keysArray
 * and valuesArray at a fixed index at each call, so later writes to that slot show through this
 * entry.
 */
package com.galvimex.textmessages;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * The entry in one slot of an IndexedMap; setValue writes through to the map.
 */
public final class MapEntry implements Map.Entry {
    public final IndexedMap map;
    public final int index;

    public MapEntry(IndexedMap map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return this.map.keysArray[this.index];
    }

    @Override
    public Object getValue() {
        return this.map.valuesArray[this.index];
    }

    @Override
    public Object setValue(Object value) {
        // The mutability check runs before the slot is read or written, so a refused change leaves
        // the value untouched.
        this.map.checkIsMutable();
        Object old = this.map.valuesArray[this.index];
        this.map.valuesArray[this.index] = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        // Matches any Map.Entry, not only MapEntry, with equal key and equal value;
        // Intrinsics.areEqual treats two nulls as equal.
        return Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        // XOR of the key and value hashes with null counted as 0, as Map.Entry requires; for
        // example, key "a" with value "a" hashes to 0.
        return (key != null ? key.hashCode() : 0) ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
