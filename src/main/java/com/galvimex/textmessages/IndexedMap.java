/*
 * Implements an insertion-ordered map on parallel arrays, with a HashMap from each key to its slot
 * for lookups. put appends a new key at slot length and overwrites the value of a present key in
 * place. remove empties a slot without shifting the others, so length only shrinks on clear.
 * entrySet, keySet and values hand the map itself to MapIterator and MapValuesCollection. Every
 * mutator calls checkIsMutable first, so a built map rejects changes.
 */
package com.galvimex.textmessages;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * A map that keeps its entries in slots, in insertion order. keysArray and valuesArray hold slot
 * i's key and value; a removed entry leaves its slot empty (removed[i]) until the map is cleared.
 * length is the number of slots used, entryCount the number of live entries, and modCount counts
 * changes so that iterators can notice them. build makes the map read-only.
 */
public final class IndexedMap extends AbstractMap implements Map {
    public Object[] keysArray = new Object[8];
    /**
     * Created lazily on the first put, at keysArray's current length; until then get, indexOfValue
     * and clear treat it as absent.
     */
    public Object[] valuesArray;
    public boolean[] removed = new boolean[8];
    public int length;
    public int entryCount;
    public int modCount;
    public boolean isReadOnly;
    /**
     * Maps each live key to its slot; removed keys are taken out of it, so containsKey and get see
     * only live entries.
     */
    private final HashMap<Object, Integer> slots = new HashMap<>();

    public IndexedMap build() {
        checkIsMutable();
        this.isReadOnly = true;
        return this;
    }

    public void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int size() {
        return this.entryCount;
    }

    @Override
    public boolean isEmpty() {
        return this.entryCount == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return this.slots.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @Override
    public Object get(Object key) {
        Integer slot = this.slots.get(key);
        // A key stored with a null value and a missing key both return null here; containsKey
        // tells them apart.
        return slot == null || this.valuesArray == null ? null : this.valuesArray[slot];
    }

    @Override
    public Object put(Object key, Object value) {
        checkIsMutable();
        if (this.valuesArray == null) {
            this.valuesArray = new Object[this.keysArray.length];
        }
        Integer slot = this.slots.get(key);
        // An existing key keeps its slot and its insertion position; only the value changes, and
        // modCount is left as it is.
        if (slot != null) {
            Object old = this.valuesArray[slot];
            this.valuesArray[slot] = value;
            return old;
        }
        // Freed slots are not reused before clear, so growth depends on length and not on
        // entryCount: with 8 slots used and 3 of them removed, the next new key still doubles the
        // arrays from 8 to 16.
        if (this.length == this.keysArray.length) {
            int capacity = this.length * 2;
            this.keysArray = Arrays.copyOf(this.keysArray, capacity);
            this.valuesArray = Arrays.copyOf(this.valuesArray, capacity);
            this.removed = Arrays.copyOf(this.removed, capacity);
        }
        int index = this.length++;
        this.keysArray[index] = key;
        this.valuesArray[index] = value;
        this.removed[index] = false;
        this.slots.put(key, index);
        this.entryCount++;
        this.modCount++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        checkIsMutable();
        Integer slot = this.slots.get(key);
        if (slot == null) {
            return null;
        }
        Object old = this.valuesArray[slot];
        removeEntryAt(slot);
        return old;
    }

    @Override
    public void clear() {
        checkIsMutable();
        // Only the used prefix is nulled; the arrays keep their grown capacity, and slots are
        // handed out from 0 again.
        Arrays.fill(this.keysArray, 0, this.length, null);
        if (this.valuesArray != null) {
            Arrays.fill(this.valuesArray, 0, this.length, null);
        }
        Arrays.fill(this.removed, 0, this.length, false);
        this.slots.clear();
        this.length = 0;
        this.entryCount = 0;
        this.modCount++;
    }

    /** The slot of the first live entry holding value, or -1. */
    public int indexOfValue(Object value) {
        if (this.valuesArray == null) {
            return -1;
        }
        for (int i = 0; i < this.length; i++) {
            // Emptied slots are skipped, and Intrinsics.areEqual matches nulls too, so a stored
            // null value is found by containsValue(null).
            if (!this.removed[i] && Intrinsics.areEqual(this.valuesArray[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /** Empties slot index. */
    public void removeEntryAt(int index) {
        // index must be a live slot that the caller has looked up in slots, as remove does; the
        // caller also does the mutability check, since this method has none.
        this.slots.remove(this.keysArray[index]);
        this.keysArray[index] = null;
        if (this.valuesArray != null) {
            this.valuesArray[index] = null;
        }
        this.removed[index] = true;
        this.entryCount--;
        this.modCount++;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                // Kind 0 is passed for entries and kind 1 for keys; both sets report entryCount as
                // their size.
                return new MapIterator(IndexedMap.this, 0);
            }

            @Override
            public int size() {
                return IndexedMap.this.entryCount;
            }
        };
    }

    @Override
    public Set keySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new MapIterator(IndexedMap.this, 1);
            }

            @Override
            public int size() {
                return IndexedMap.this.entryCount;
            }
        };
    }

    @Override
    public Collection values() {
        return new MapValuesCollection(this);
    }
}
