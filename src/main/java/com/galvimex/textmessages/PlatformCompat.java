/*
 * Static helpers that each make one Android platform call and return its result, covering topics
 * requests, activity and broadcast options, job scheduling and broadcasts.
 */
package com.galvimex.textmessages;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PlatformCompat {
    public static GetTopicsRequest.Builder newRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static ActivityOptions withBackgroundActivityStartAllowed(ActivityOptions activityOptions) {
        // Passes mode value 1 through unchanged and returns the same options object for chaining.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static BroadcastOptions withShareIdentityEnabled(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        // The returned scheduler only sees and schedules jobs within that namespace.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static void sendBroadcast(Context context, Intent intent, Bundle bundle) {
        // A null receiver permission means receivers need no permission to get this broadcast.
        context.sendBroadcast(intent, null, bundle);
    }
}
