/*
 * Reads a shared RandomAccessFile as an okio Source, keeping its own position so several adapters
 * can read different offsets of one file. Each read seeks and reads under the file's lock, so one
 * adapter's seek and read are never split by another's.
 */
package com.galvimex.textmessages;

import java.io.IOException;
import java.io.RandomAccessFile;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * The bytes of a SourceHolder's file from a position on, as a source. Closing it leaves the file
 * open.
 */
public final class SourceAdapter implements Source {
    public final SourceHolder holder;
    public long position;

    public SourceAdapter(SourceHolder holder) {
        this(holder, 0L);
    }

    public SourceAdapter(SourceHolder holder, long position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        RandomAccessFile file = this.holder.file;
        // At most 8192 bytes per call; a larger byteCount just yields a shorter read.
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192L)];
        int count;
        synchronized (file) {
            file.seek(this.position);
            count = file.read(bytes, 0, bytes.length);
        }
        // A count of 0 or less, at end of file or when byteCount is 0, is reported as -1, the end
        // marker of a Source.
        if (count <= 0) {
            return -1L;
        }
        sink.write(bytes, 0, count);
        this.position += count;
        return count;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
