/*
 * A suspending operation that takes a listener for its result and a continuation to resume the
 * caller with.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.Continuation;

/**
 * A suspending call that delivers its result to a ResultListener; ResultContinuation re-enters it.
 */
public interface ResultOwner {
    Object resume(ResultListener listener, Continuation continuation);
}
