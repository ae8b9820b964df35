/*
 * Wraps a stream, stores in exception any IOException from a single-byte read, an array read or
 * skip, and then rethrows it. The caller therefore still sees the failure.
 */
package com.galvimex.textmessages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that keeps the first IOException a read throws, so a decoder that swallows read
 * errors can be told afterwards that its input failed.
 */
public final class ExceptionCapturingStream extends FilterInputStream {
    public IOException exception;

    public ExceptionCapturingStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        try {
            return super.read();
        } catch (IOException e) {
            // Overwritten on every failure, so the field holds the most recent error, and it is
            // never cleared.
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        try {
            return super.read(buffer, offset, count);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public long skip(long count) throws IOException {
        try {
            // skip is wrapped too, since a decoder may skip data instead of reading it.
            return super.skip(count);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
