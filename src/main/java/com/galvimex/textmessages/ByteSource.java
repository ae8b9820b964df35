/*
 * Declares a closeable byte source that reads into an okio Buffer and exposes a Timeout.
 */
package com.galvimex.textmessages;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

public interface ByteSource extends Closeable {
    long read(Buffer buffer, long byteCount);

    Timeout timeout();
}
