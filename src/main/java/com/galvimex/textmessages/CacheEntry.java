package com.galvimex.textmessages;

import java.io.File;

/**
 * An entry of a cache: in memory a value and its size; on disk the entry's published files, the
 * files an edit writes before it is committed, whether it has been written completely (readable),
 * and the editor writing it now.
 */
public final class CacheEntry {
    public final Object value;
    public final int size;
    public final String key;
    public File[] cleanFiles;
    public File[] dirtyFiles;
    public boolean readable;
    public CustomTabsIntentBuilder currentEditor;

    public CacheEntry(Object value, int size) {
        this.value = value;
        this.size = size;
        this.key = null;
    }

    public CacheEntry(String key, File directory, int valueCount) {
        this.value = null;
        this.size = 0;
        this.key = key;
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        for (int i = 0; i < valueCount; i++) {
            cleanFiles[i] = new File(directory, key + "." + i);
            dirtyFiles[i] = new File(directory, key + "." + i + ".tmp");
        }
    }
}
