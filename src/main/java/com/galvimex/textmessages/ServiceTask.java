/*
 * One class plays three roles selected by kind. target's type must match the kind, since each
 * branch casts it.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.CountDownLatch;

/**
 * Small continuations of the messaging and crash-report plumbing: kind 6 runs a queued runnable
 * after the previous task, kind 19 counts a latch down when a task ends, kind 23 (a Runnable)
 * lets the messaging service finish its pending work.
 */
public final class ServiceTask implements Continuation, Runnable {
    public final Object target;
    public final int kind;

    public ServiceTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 6:
                ((Runnable) target).run();
                // Continues the chain with an already completed task whose result is null.
                return Tasks.forResult(null);
            case 19:
                ((CountDownLatch) target).countDown();
                return null;
            // Any kind other than 6 or 19, such as 23, arrives here and treats target as a
            // MessagingService.
            default:
                run();
                return null;
        }
    }

    @Override
    public void run() {
        ((MessagingService) target).finishPending();
    }
}
