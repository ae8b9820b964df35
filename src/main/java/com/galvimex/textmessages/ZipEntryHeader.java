/*
 * Holds one central directory entry as produced by ZipFormat.readEntry, where canonicalPath is the
 * name resolved against the root and normalized, and isDirectory is true when the name ends in
 * "/". ZipFormat.toMap fills children while building the path index.
 */
package com.galvimex.textmessages;

import java.nio.file.Path;
import java.util.ArrayList;

/**
 * One entry of a zip file's central directory: its name and absolute path in the archive, whether
 * it is a directory, its sizes, CRC and compression, where its local header starts (offset), and
 * for a directory the paths of its children.
 */
public final class ZipEntryHeader {
    public final Path canonicalPath;
    public final String name;
    public final boolean isDirectory;
    public final String comment;
    public final long crc;
    public final long compressedSize;
    public final long size;
    public final int compressionMethod;
    public final long offset;
    /**
     * The list is mutable even though the field is final. toMap appends each direct child's path
     * to it once.
     */
    public final ArrayList<Path> children = new ArrayList<>();

    public ZipEntryHeader(Path canonicalPath, String name, boolean isDirectory, String comment, long crc,
                          long compressedSize, long size, int compressionMethod, long offset) {
        this.canonicalPath = canonicalPath;
        this.name = name;
        this.isDirectory = isDirectory;
        this.comment = comment;
        this.crc = crc;
        this.compressedSize = compressedSize;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.offset = offset;
    }

    /** A directory that has no entry of its own in the archive. */
    public ZipEntryHeader(Path canonicalPath) {
        // A directory made up this way has an empty name and comment and -1 for every number, so
        // none of its sizes, CRC or offset are real.
        this(canonicalPath, "", true, "", -1L, -1L, -1L, -1, -1L);
    }
}
