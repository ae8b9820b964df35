/*
 * Wraps okio reads in methods with no throws clause, rethrowing any IOException unchanged through
 * sneakyThrow.
 */
package com.galvimex.textmessages;

import java.io.IOException;

import okio.BufferedSource;

/**
 * The bytes of a zip entry's extra field, read little-endian where the zip format says so. A read
 * past the end throws the source's EOFException unchanged.
 */
public final class ZipSource {
    public final BufferedSource source;

    public ZipSource(BufferedSource source) {
        this.source = source;
    }

    public byte readByte() {
        try {
            return this.source.readByte();
        } catch (IOException e) {
            // sneakyThrow never returns. Its RuntimeException return type only lets the compiler
            // accept the throw here.
            throw sneakyThrow(e);
        }
    }

    public int readIntLe() {
        try {
            return this.source.readIntLe();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the checked exception leaves undeclared, and callers can only catch it
        // as Exception or Throwable.
        throw (T) thrown;
    }
}
