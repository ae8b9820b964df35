/*
 * Lists the jobs the platform scheduler holds and cancels them by id, wrapping every scheduler
 * call so that a failure only logs under TAG and never reaches the caller. A null list means the
 * pending jobs could not be read, which is not the same as an empty list.
 */
package com.galvimex.textmessages;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and cancels the jobs WorkManager gave to the platform JobScheduler.
 */
public final class JobSchedulerHelper {
    public static final String TAG = "WM-SystemJobScheduler";

    private JobSchedulerHelper() {
    }

    /**
     * The pending jobs that run WorkManager's SystemJobService of this app, or null when the
     * scheduler cannot list them.
     */
    public static ArrayList getPendingJobs(Context context, JobScheduler jobScheduler) {
        List<JobInfo> jobs;
        try {
            // Any throwable, not only a checked one, is logged and treated like a null result from
            // the scheduler.
            jobs = jobScheduler.getAllPendingJobs();
        } catch (Throwable throwable) {
            Log.e(TAG, "getAllPendingJobs() is not reliable on this device.", throwable);
            jobs = null;
        }
        if (jobs == null) {
            return null;
        }
        // Jobs are matched by comparing their service component with this app's SystemJobService,
        // so jobs of other services in the app are left out.
        ComponentName service = new ComponentName(context, SystemJobService.class);
        // Sized for the case where every pending job belongs to WorkManager.
        ArrayList<JobInfo> workJobs = new ArrayList<>(jobs.size());
        for (JobInfo job : jobs) {
            if (service.equals(job.getService())) {
                workJobs.add(job);
            }
        }
        return workJobs;
    }

    public static void cancelJob(JobScheduler jobScheduler, int id) {
        try {
            // A failed cancel is logged and swallowed, so a caller cancelling several ids goes on
            // with the rest.
            jobScheduler.cancel(id);
        } catch (Throwable throwable) {
            Log.e(TAG, "Exception while trying to cancel job (" + id + ")", throwable);
        }
    }
}
