/*
 * Holds the task that completes once sending the cached crash reports is explicitly approved.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Whether crash data may be collected; explicitApproval completes once the app approves sending the
 * cached reports.
 */
public final class DataCollectionManager {
    public final TaskCompletionSource explicitApproval = new TaskCompletionSource();
}
