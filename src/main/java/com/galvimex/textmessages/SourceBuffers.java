/*
 * Wraps a raw source in okio's buffered source, whose typed reads such as readInt pull from the
 * wrapped source as needed.
 */
package com.galvimex.textmessages;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * Buffers a source so it can be read a number at a time.
 */
public final class SourceBuffers {
    private SourceBuffers() {
    }

    public static BufferedSource buffer(Source source) {
        return Okio.buffer(source);
    }
}
