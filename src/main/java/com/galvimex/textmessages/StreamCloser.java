/*
 * Closes a stream if there is one and swallows any IOException from close; runtime exceptions from
 * close still propagate.
 */
package com.galvimex.textmessages;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams whose close failure does not matter.
 */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing to do: the stream is done with either way.
        }
    }
}
