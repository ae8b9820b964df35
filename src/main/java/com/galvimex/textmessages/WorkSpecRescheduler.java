/*
 * A static entry point that passes the configuration, database and scheduler list straight to
 * WorkManager's Schedulers.schedule, which picks the eligible specs and hands them to each
 * scheduler.
 */
package com.galvimex.textmessages;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import java.util.List;

/**
 * Hands the eligible work specs of the database to WorkManager's schedulers again, after a change
 * to the enqueued work.
 */
public final class WorkSpecRescheduler {
    private WorkSpecRescheduler() {
    }

    public static void reschedule(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        Schedulers.schedule(configuration, workDatabase, schedulers);
    }
}
