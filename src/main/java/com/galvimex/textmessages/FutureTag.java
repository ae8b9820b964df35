/*
 * FutureTag and CompleterRef point at each other: the constructor creates the CompleterRef, and
 * complete and fail resolve its pending future through HiddenMembers before settled drops all
 * references.
 */
package com.galvimex.textmessages;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The completer of a CompleterRef future: whoever holds it sets the future's value, failure or
 * cancellation. tag describes the work in the future's toString. Once the future is settled, tag,
 * completer and pending are dropped; pending completes when the future is cancelled from outside.
 * cancelled is set as soon as a result was attempted.
 */
public final class FutureTag {
    public Object tag;
    public CompleterRef completer;
    public ResolvableFuture pending = ResolvableFuture.create();
    public boolean cancelled;

    public FutureTag() {
        this.completer = new CompleterRef(this);
    }

    /** Completes the future with value; true if this call set it. */
    public boolean complete(Object value) {
        this.cancelled = true;
        CompleterRef future = this.completer;
        // When completer is already null, as after settling, this returns false without touching
        // the future; otherwise ResolvableFuture.set reports whether the value was accepted.
        boolean wasSet = future != null && (boolean) HiddenMembers.call(future.pending, "set", value);
        if (wasSet) {
            // References are dropped only after a successful set; a rejected attempt leaves them
            // in place.
            settled();
        }
        return wasSet;
    }

    /** Fails the future with throwable; true if this call set it. */
    public boolean fail(Throwable throwable) {
        this.cancelled = true;
        CompleterRef future = this.completer;
        // Follows the same path as complete, through setException; a second call after settling
        // returns false.
        boolean wasSet = future != null && (boolean) HiddenMembers.call(future.pending, "setException", throwable);
        if (wasSet) {
            settled();
        }
        return wasSet;
    }

    private void settled() {
        this.tag = null;
        this.completer = null;
        this.pending = null;
    }
}
