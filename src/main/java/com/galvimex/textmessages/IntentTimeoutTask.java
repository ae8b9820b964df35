/*
 * Pairs an intent with its own TaskCompletionSource, created along with the object; its Task lets
 * callers wait until that intent's handling is finished.
 */
package com.galvimex.textmessages;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An intent handed to the messaging service, and the source its handling completes; RunnableTask
 * kind 27 completes it when handling takes too long.
 */
public final class IntentTimeoutTask {
    public final Intent intent;
    public final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();

    public IntentTimeoutTask(Intent intent) {
        this.intent = intent;
    }
}
