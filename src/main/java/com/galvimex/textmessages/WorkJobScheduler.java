/*
 * Returns the system JobScheduler restricted to WorkManager's namespace, so only jobs in that
 * namespace are seen or cancelled through it.
 */
package com.galvimex.textmessages;

import android.app.job.JobScheduler;
import android.content.Context;

/**
 * The JobScheduler WorkManager schedules its jobs in: its own namespace, on API 34 and above.
 */
public final class WorkJobScheduler {
    public static final String NAMESPACE = "androidx.work.systemjobscheduler";

    private WorkJobScheduler() {
    }

    public static JobScheduler forContext(Context context) {
        // forNamespace exists only from API 34, so callers check the SDK level first.
        return context.getSystemService(JobScheduler.class).forNamespace(NAMESPACE);
    }
}
