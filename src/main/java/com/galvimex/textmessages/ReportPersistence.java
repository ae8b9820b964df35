/*
 * Wraps the file store used for crash reports and provides a helper that deletes a list of report
 * files.
 */
package com.galvimex.textmessages;

import java.io.File;
import java.util.List;

/**
 * Where crash reports are kept on disk until they are sent.
 */
public final class ReportPersistence {
    public final MapDispatchTarget fileStore;

    public ReportPersistence(MapDispatchTarget fileStore) {
        this.fileStore = fileStore;
    }

    /**
     * Deletes every file of the list.
     */
    public static void deleteFiles(List files) {
        // Each element is cast to File, so a list holding anything else throws ClassCastException
        // partway through; a failed delete is not reported.
        for (Object file : files) {
            ((File) file).delete();
        }
    }
}
