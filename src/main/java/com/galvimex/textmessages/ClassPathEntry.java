/*
 * Immutable pairing of a file system and the root path within it; both references are fixed at
 * construction.
 */
package com.galvimex.textmessages;

import java.nio.file.Path;

/**
 * One root of the class path: a directory of the device's file system, or the root of a jar's
 * zip file system.
 */
public final class ClassPathEntry {
    public final BaseFileSystem fileSystem;
    public final Path root;

    public ClassPathEntry(BaseFileSystem fileSystem, Path root) {
        this.fileSystem = fileSystem;
        this.root = root;
    }
}
