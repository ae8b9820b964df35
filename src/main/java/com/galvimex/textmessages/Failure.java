/*
 * Wraps a thrown error as a failed result whose text includes that error's message.
 */
package com.galvimex.textmessages;

public final class Failure extends ResultKt {
    public final Throwable throwable;

    public Failure(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.throwable.getMessage() + ")";
    }
}
