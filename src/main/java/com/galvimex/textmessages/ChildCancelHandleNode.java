/*
 * Ties a job to a child job in both directions. A cause given to childCancelled goes to this
 * node's job through cancelFromChild. When this node is cancelled, the child handle is cancelled
 * with this node's job as the cause.
 */
package com.galvimex.textmessages;

public final class ChildCancelHandleNode extends JobNode implements ChildCancelHandle {
    public final ChildJob handle;

    public ChildCancelHandleNode(JobImpl jobImpl) {
        this.handle = jobImpl;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return getJob().cancelFromChild(th);
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    @Override
    public final void onCancelled(Throwable th) {
        JobImpl jobNode = getJob();
        ((JobImpl) this.handle).cancelFromParent(jobNode);
    }
}
