/*
 * Shared no-op handle for a registration with nothing to undo, so callers can always call dispose
 * without a null check.
 */
package com.galvimex.textmessages;

/**
 * The handle of a registration that was never made: disposing it does nothing, and it has no
 * parent to pass a child's cancellation to.
 */
public final class EmptyHandle implements ChildCancelHandle {
    public static final EmptyHandle INSTANCE = new EmptyHandle();

    private EmptyHandle() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean childCancelled(Throwable th) {
        // Returning false means a child's cancellation is not taken up here.
        return false;
    }

    @Override
    public CallbackHolder getParent() {
        return null;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
