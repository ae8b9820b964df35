/*
 * Supplies a fixed buffer size of 512 through one static method.
 */
package com.galvimex.textmessages;

public abstract class BufferSizes {
    public static int bufferSize() {
        return 512;
    }
}
