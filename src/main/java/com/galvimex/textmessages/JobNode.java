/*
 * Base for handlers attached to a JobImpl. The job and registration fields are set from outside,
 * not by a constructor. getJob and getParent both return that same job, and dispose releases the
 * registration if one was set.
 */
package com.galvimex.textmessages;

import kotlinx.coroutines.DisposableHandle;

/**
 * A handler registered with a JobImpl. dispose removes it from the job.
 */
public abstract class JobNode {
    public JobImpl job;
    public DisposableHandle registration;

    public final JobImpl getJob() {
        return this.job;
    }

    public CallbackHolder getParent() {
        return this.job;
    }

    public void dispose() {
        // A node that was never registered has a null handle, and dispose then does nothing.
        if (this.registration != null) {
            this.registration.dispose();
        }
    }

    /**
     * Whether the node runs as soon as the job starts cancelling, not only once it completes.
     */
    public abstract boolean isScoped();

    public abstract void onCancelled(Throwable cause);
}
