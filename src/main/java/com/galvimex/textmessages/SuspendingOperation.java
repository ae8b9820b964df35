/*
 * One argument plus the continuation through which the call's result arrives when it resumes.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.Continuation;

/**
 * A suspending call of one argument; SuspendContinuation re-enters it.
 */
public interface SuspendingOperation {
    Object invoke(Object argument, Continuation continuation);
}
