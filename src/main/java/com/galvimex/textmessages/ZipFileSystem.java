/*
 * Ties an archive's path to the file system that reads its bytes and to the entry index. The
 * entries keys are normalized paths under the root, as built by ZipFormat.toMap.
 */
package com.galvimex.textmessages;

import java.nio.file.Path;
import java.util.Map;

/**
 * The files of a zip archive, read through the file system that holds the archive: entries maps
 * each path in the archive to its central directory entry.
 */
public final class ZipFileSystem extends BaseFileSystem {
    public final Path zipPath;
    public final FileSystemProvider fileSystem;
    /**
     * Look entries up with a normalized path, since a key that is not normalized misses.
     */
    public final Map<Path, ZipEntryHeader> entries;

    public ZipFileSystem(Path zipPath, FileSystemProvider fileSystem, Map<Path, ZipEntryHeader> entries) {
        this.zipPath = zipPath;
        this.fileSystem = fileSystem;
        this.entries = entries;
    }
}
