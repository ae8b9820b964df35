/*
 * Holds what handling earlier runs' crash reports needs: the root directory for marker files, the
 * coordinator over report persistence, the data collection setting and the executor wrapper.
 * unsentReportsHandled is a task that completes when the decision on cached reports has been
 * carried out.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;

/**
 * Handles the crash reports cached from earlier runs: the app either sends them or deletes them.
 */
public final class CrashController {
    /**
     * Selects files whose names begin with ".ae"; the directory is not checked.
     */
    public static final CrashFileFilter CRASH_FILE_FILTER = new CrashFileFilter(".ae");

    public final FileStorage storage;
    public final ReportingCoordinator reportingCoordinator;
    public final DataCollectionManager dataCollection;
    public final BackgroundWorker backgroundWorker;
    /**
     * Created incomplete; whoever completes its task releases the callers that are waiting for
     * unsent reports to be handled.
     */
    public final TaskCompletionSource unsentReportsHandled = new TaskCompletionSource();

    public CrashController(File rootDir, ReportPersistence persistence, DataCollectionManager dataCollection, WorkerExecutor executor) {
        this.storage = new FileStorage(rootDir);
        this.reportingCoordinator = new ReportingCoordinator(persistence);
        this.dataCollection = dataCollection;
        this.backgroundWorker = new BackgroundWorker(executor);
    }

    /** The directory the crash marker files are written to. */
    public static final class FileStorage {
        public final Object rootDir;

        public FileStorage(File rootDir) {
            this.rootDir = rootDir;
        }
    }

    /** Sends the persisted reports. */
    public static final class ReportingCoordinator {
        public final Object persistence;

        public ReportingCoordinator(ReportPersistence persistence) {
            this.persistence = persistence;
        }
    }

    /** The executor the report work runs on. */
    public static final class BackgroundWorker {
        public final Object executor;

        public BackgroundWorker(WorkerExecutor executor) {
            this.executor = executor;
        }
    }
}
