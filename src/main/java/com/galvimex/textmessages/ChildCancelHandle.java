/*
 * Passes a cancellation cause to a job and exposes the parent holder.
 */
package com.galvimex.textmessages;

public interface ChildCancelHandle extends JobHandle {
    boolean childCancelled(Throwable th);

    CallbackHolder getParent();
}
