/*
 * Holds a kind code for several merged companion objects and offers a static File-to-Path
 * conversion.
 */
package com.galvimex.textmessages;

import java.io.File;
import java.nio.file.Path;

/**
 * Companion objects of several library classes merged into one class; kind tells which. convert
 * turns a File into a Path.
 */
public final class PathConverter {
    public final int kind;

    public PathConverter(int kind) {
        this.kind = kind;
    }

    public static Path convert(File file) {
        // The kind plays no part here; a path the default file system cannot parse throws
        // InvalidPathException.
        return file.toPath();
    }
}
