/*
 * A ContinuationImpl subclass that only passes completion up to its superclass, for
 * suspend-function state machines to extend.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of one suspended call of a suspend function: subclasses keep the label and locals and
 * re-enter the function from invokeSuspend; completion is resumed with its result.
 */
public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
