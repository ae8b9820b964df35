/*
 * A Runnable that calls resetScheduledState on the work spec DAO of workDatabase, so every spec
 * counts as not scheduled. The caller supplies the surrounding transaction.
 */
package com.galvimex.textmessages;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

/**
 * Before WorkManager's work is scheduled again, marks every work spec of the database as not
 * scheduled; runs inside a database transaction.
 */
public final class WorkDatabaseTransaction implements Runnable {
    public final WorkDatabase workDatabase;
    public final WorkManagerImpl workManager;

    public WorkDatabaseTransaction(WorkDatabase workDatabase, WorkManagerImpl workManager) {
        this.workDatabase = workDatabase;
        this.workManager = workManager;
    }

    @Override
    public void run() {
        this.workDatabase.workSpecDao().resetScheduledState();
    }
}
