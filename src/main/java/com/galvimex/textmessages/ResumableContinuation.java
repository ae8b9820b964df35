/*
 * Scoped coroutine that wraps a caller's continuation and hands its result back to that
 * continuation.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public class ResumableContinuation extends AbstractCoroutine implements CallerFrame {

    public final Continuation continuation;

    public ResumableContinuation(Continuation continuation2, CoroutineContext coroutineElement) {
        // Both flags are true, so AbstractCoroutine attaches to the parent job in the context and
        // starts active.
        super(coroutineElement, true, true);
        this.continuation = continuation2;
    }

    public void onRelease() {
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public void afterCompletion(Object obj) {
        // On completion the result goes through SmsAccessUtils.dispatchResume to the continuation
        // returned by AppUtils.intercepted, while afterResume calls resumeWith on the raw
        // continuation directly.
        SmsAccessUtils.dispatchResume(AppUtils.intercepted(this.continuation), CoroutineScopes.wrapResult(obj));
    }

    @Override
    public void afterResume(Object obj) {
        this.continuation.resumeWith(CoroutineScopes.wrapResult(obj));
    }

    @Override
    public final CallerFrame getCallerFrame() {
        // The wrapped continuation is returned as the caller frame only when it implements
        // CallerFrame; otherwise the result is null.
        Continuation continuation2 = this.continuation;
        if (continuation2 instanceof CallerFrame) {
            return (CallerFrame) continuation2;
        }
        return null;
    }
}
