/*
 * Buffer reader that adds reading a float list as an int count followed by that many floats.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;

/**
 * Reads the values of a recorded shader: numbers, and lists given as a count followed by that
 * many floats.
 */
public final class DataReader extends BufferReader {
    public DataReader(byte[] buffer) {
        super(buffer);
    }

    public ArrayList readList() {
        int count = readInt();
        // A negative count is rejected before any allocation, because new ArrayList(count) would
        // otherwise throw a less clear IllegalArgumentException.
        if (count < 0) {
            throw new IllegalStateException("Negative list length " + count);
        }
        ArrayList values = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            values.add(readFloat());
        }
        return values;
    }
}
