/*
 * Opens a file read-only once and hands out SourceAdapters that share its one handle, each with
 * its own offset. Closing the holder closes that handle, so reads from those sources fail
 * afterwards.
 */
package com.galvimex.textmessages;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Path;

import okio.Source;

/**
 * A file opened for reading at any offset: its size, and a source of its bytes from an offset.
 */
public final class SourceHolder implements Closeable {
    public final RandomAccessFile file;

    public SourceHolder(Path path) throws IOException {
        // Throws if the file cannot be opened, e.g. when it does not exist.
        this.file = new RandomAccessFile(path.toFile(), "r");
    }

    public long size() throws IOException {
        return this.file.length();
    }

    public Source source(long offset) {
        return new SourceAdapter(this, offset);
    }

    @Override
    public void close() throws IOException {
        this.file.close();
    }
}
