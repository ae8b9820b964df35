/*
 * Filename filter that accepts names starting with the given prefix.
 */
package com.galvimex.textmessages;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the marker files of crashes still to be handled, whose names start with the marker
 * prefix.
 */
public final class CrashFileFilter implements FilenameFilter {
    public final String prefix;

    public CrashFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        // A plain case-sensitive prefix test on the name alone; dir is ignored, so subdirectories
        // with a matching name are accepted too.
        return name.startsWith(prefix);
    }
}
