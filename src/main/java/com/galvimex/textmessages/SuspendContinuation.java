/*
 * Continuation that stores a resumed result and re-enters its owner's invoke with itself.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SuspendingOperation owner;

    public SuspendContinuation(SuspendingOperation owner, Continuation uCont) {
        super(uCont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647; owner.invoke
        // then receives this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
