/*
 * Registered as the task's completion listener, onComplete runs on success, failure and
 * cancellation alike. The handler therefore releases the source in every case.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Drops a task source from its handler's pending set once its task completes.
 */
public final class DependencyDao implements OnCompleteListener {
    public final UpdateHandler handler;
    public final TaskCompletionSource source;

    public DependencyDao(UpdateHandler handler, TaskCompletionSource source) {
        this.handler = handler;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        handler.finish(source);
    }
}
