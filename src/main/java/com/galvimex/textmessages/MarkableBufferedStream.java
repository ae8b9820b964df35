/*
 * Overrides only mark, so the limit it passes to BufferedInputStream never drops below the largest
 * one requested.
 */
package com.galvimex.textmessages;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Buffered input stream whose mark limit can be widened to the whole buffer, so a decoder can reset
 * to the start after reading an image's bounds.
 */
public final class MarkableBufferedStream extends BufferedInputStream {
    public byte[] buffer;
    public int markLimit;

    public MarkableBufferedStream(InputStream in, int size) {
        super(in, size);
        this.buffer = buf;
    }

    @Override
    public synchronized void mark(int readLimit) {
        // The limit only grows: mark(10) after mark(1024) still marks with 1024, so a later small
        // mark cannot shrink the window a reset needs.
        markLimit = Math.max(markLimit, readLimit);
        super.mark(markLimit);
    }
}
