/*
 * A child job's hook, which its parent calls with itself when the parent is cancelled.
 */
package com.galvimex.textmessages;

/**
 * A job that can be attached to a parent job as its child, so the parent's cancellation reaches it.
 */
public interface AttachableChild {
    void cancelFromParent(JobImpl parent);
}
