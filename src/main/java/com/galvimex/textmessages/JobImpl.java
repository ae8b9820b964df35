/*
 * Adapts a kotlinx CompletableJob to the app's job interfaces. Each call is forwarded, and
 * PendingTask callbacks are wrapped as Kotlin lambdas that return Unit. Handles from the kotlinx
 * job come back as JobHandles whose dispose unregisters the callback. attachChild links parent and
 * child through a ChildCancelHandleNode, while cancelFromChild and cancelFromParent carry failures
 * between them.
 */
package com.galvimex.textmessages;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobKt;

/**
 * A job backed by a kotlinx job. A child attached to it is cancelled when it is cancelled, and a
 * child that fails with anything but a cancellation cancels it.
 */
public class JobImpl implements ChildJob, AttachableChild {
    /**
     * A root job with no parent, already active when it is created, so start returns false.
     */
    public final CompletableJob job = JobKt.Job(null);

    @Override
    public boolean isActive() {
        return this.job.isActive();
    }

    @Override
    public boolean isCancelled() {
        return this.job.isCancelled();
    }

    @Override
    public boolean start() {
        return this.job.start();
    }

    @Override
    public void cancel(CancellationException cause) {
        this.job.cancel(cause);
    }

    @Override
    public CancellationException getCancellationException() {
        return this.job.getCancellationException();
    }

    @Override
    public Object join(SuspendContinuation continuation) {
        return this.job.join(continuation);
    }

    @Override
    public JobHandle invokeOnCompletion(PendingTask handler) {
        DisposableHandle registration = this.job.invokeOnCompletion(cause -> {
            // The cause is null when the job completes normally, and is the cancellation or
            // failure otherwise.
            handler.invoke(cause);
            return Unit.INSTANCE;
        });
        return registration::dispose;
    }

    /**
     * The handlers given here are PendingTasks.
     */
    @Override
    public JobHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionCallback callback) {
        // onCancelling runs the callback as soon as cancellation begins, and invokeImmediately
        // runs it at once if the job is already in that state.
        DisposableHandle registration = this.job.invokeOnCompletion(onCancelling, invokeImmediately, cause -> {
            ((PendingTask) callback).invoke(cause);
            return Unit.INSTANCE;
        });
        return registration::dispose;
    }

    /**
     * The child must be a JobImpl.
     */
    @Override
    public ChildCancelHandle attachChild(AttachableChild child) {
        ChildCancelHandleNode node = new ChildCancelHandleNode((JobImpl) child);
        node.job = this;
        // Registered for the cancelling state with immediate invocation, so a child attached to an
        // already cancelled job is told at once; a normal completion, whose cause is null, leaves
        // the child alone.
        node.registration = this.job.invokeOnCompletion(true, true, cause -> {
            if (cause != null) {
                node.onCancelled(cause);
            }
            return Unit.INSTANCE;
        });
        return node;
    }

    /**
     * A child's cancellation is its own affair; any other failure of a child fails this job.
     * Returns true, the failure being handled here.
     */
    public boolean cancelFromChild(Throwable cause) {
        if (!(cause instanceof CancellationException)) {
            // An IOException from a child, for example, fails this job with that exception, while
            // a CancellationException is ignored.
            this.job.completeExceptionally(cause);
        }
        return true;
    }

    @Override
    public void cancelFromParent(JobImpl parent) {
        // The parent must already be cancelling or done, because kotlinx's
        // getCancellationException throws IllegalStateException for a job that is still active.
        this.job.cancel(parent.getCancellationException());
    }
}
