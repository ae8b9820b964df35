/*
 * Adapts a fixed File to PathProvider; each getPath call converts it again through PathConverter.
 */
package com.galvimex.textmessages;

import java.io.File;
import java.nio.file.Path;

/**
 * Gives the path of a given file.
 */
public final class FilePathProvider implements PathProvider {
    public final File file;

    public FilePathProvider(File file) {
        this.file = file;
    }

    @Override
    public Path getPath() {
        return PathConverter.convert(this.file);
    }
}
