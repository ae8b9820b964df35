package com.galvimex.textmessages;

import java.io.Closeable;

/**
 * A closeable byte source with its own timeout; callers must close it when done.
 */
public interface ByteSource extends Closeable {
    long read(Buffer2 buffer, long byteCount);

    Timeout timeout();
}
