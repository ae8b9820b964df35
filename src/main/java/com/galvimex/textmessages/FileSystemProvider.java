/*
 * Singleton with a private constructor; open wraps the path in a new SourceHolder on every call,
 * so each caller gets its own source.
 */
package com.galvimex.textmessages;

import java.io.IOException;
import java.nio.file.Path;

/**
 * The device's own file system, for opening files to read at any offset; there is one instance.
 */
public final class FileSystemProvider extends BaseFileSystem {
    public static final FileSystemProvider instance = new FileSystemProvider();

    private FileSystemProvider() {
    }

    public SourceHolder open(Path path) throws IOException {
        return new SourceHolder(path);
    }
}
