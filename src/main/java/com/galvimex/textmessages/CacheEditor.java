package com.galvimex.textmessages;

import java.io.File;

/**
 * A cache kept as files in directory, valueCount files per entry, written through one editor per
 * entry at a time.
 */
public final class CacheEditor {
    public final File directory;
    public final int valueCount;

    public CacheEditor(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** Starts an edit of entry; null while another edit of it is in progress. */
    public synchronized CustomTabsIntentBuilder edit(CacheEntry entry) {
        if (entry.currentEditor != null) {
            return null;
        }
        CustomTabsIntentBuilder editor = new CustomTabsIntentBuilder(this, entry);
        entry.currentEditor = editor;
        return editor;
    }

    /**
     * Ends an edit. Unless it is aborted, what was written replaces the entry's files and the entry
     * becomes readable; an aborted edit deletes what was written and leaves the entry as it was.
     */
    public static void commitEditor(CacheEditor cache, CustomTabsIntentBuilder editor, boolean aborted) {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.intent;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            entry.currentEditor = null;
            for (int i = 0; i < entry.dirtyFiles.length; i++) {
                if (aborted) {
                    entry.dirtyFiles[i].delete();
                } else if (entry.dirtyFiles[i].exists()) {
                    entry.cleanFiles[i].delete();
                    entry.dirtyFiles[i].renameTo(entry.cleanFiles[i]);
                }
            }
            if (!aborted) {
                entry.readable = true;
            }
        }
    }
}
