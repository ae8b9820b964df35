/*
 * Holds the state of a suspended call into ResultOwner; resuming stores the result and re-enters
 * owner.resume with this continuation.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends BaseContinuation {

    public ResultListener listener;
    public Object result; // Result passed in on resume
    public final ResultOwner owner;
    public int label; // Current state of the suspend state machine

    public ResultContinuation(ResultOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label, for example turning 1 into -2147483647, flags that this
        // is a re-entry into owner.resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
