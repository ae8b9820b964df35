/*
 * Map filled once from a flat array and then sealed. After that, put, remove and clear all throw
 * UnsupportedOperationException, while reads keep insertion order.
 */
package com.galvimex.textmessages;

import java.util.LinkedHashMap;

/**
 * Read-only map built from an array of keys and values that alternate, in that order.
 */
public final class KeyValueTable extends LinkedHashMap {
    private boolean sealed;

    private KeyValueTable() {
    }

    /**
     * size is the number of pairs taken from alternating; builder is not used.
     */
    public static KeyValueTable create(int size, Object[] alternating, Object builder) {
        KeyValueTable table = new KeyValueTable();
        // Pair i is read from indices 2i and 2i+1, so a size of 2 reads indices 0 to 3. An array
        // shorter than 2*size throws. If a key repeats, the later value wins but the key keeps its
        // first position.
        for (int i = 0; i < size; i++) {
            table.put(alternating[2 * i], alternating[2 * i + 1]);
        }
        // The seal is set only after filling, because put must still work during the loop.
        table.sealed = true;
        return table;
    }

    @Override
    public Object put(Object key, Object value) {
        // The check lets create fill the table, then blocks every later put.
        if (sealed) {
            throw new UnsupportedOperationException();
        }
        return super.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
}
