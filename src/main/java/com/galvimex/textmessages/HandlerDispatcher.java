/*
 * Runs coroutine work on an Android Handler. dispatch posts each Runnable, and
 * scheduleResumeAfterDelay posts a delayed resume and registers a DispatcherCallback that removes
 * it if the continuation is cancelled. When the handler refuses a post, dispatchFallback cancels
 * the context's Job and sends the Runnable to Dispatchers.Default instead. Each instance is paired
 * with an immediate twin on the same handler, and equality depends only on handler identity and
 * that flag.
 */
package com.galvimex.textmessages;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class HandlerDispatcher extends CoroutineDispatcher implements Delay {
    /**
     * An immediate instance points to itself; a non-immediate one gets a new immediate twin from
     * the constructor, so the chain stops after one level.
     */
    public final HandlerDispatcher immediateDispatcher;
    public final boolean immediate;
    public final String name;
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this(handler, (String) null, false);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation cancellableContinuation) {
        // The same Runnable object is given to the cancellation callback, so removeCallbacks can
        // match and drop exactly this posted resume.
        CallbackCallable callbackCallable = new CallbackCallable(16, cancellableContinuation, this);
        Handler handler = this.handler;
        // Caps the delay at Long.MAX_VALUE / 2.
        long delay = 4611686018427387903L;
        if (timeMillis <= 4611686018427387903L) {
            delay = timeMillis;
        }
        // Only a successful post registers the remover; a rejected post goes straight to the
        // fallback.
        if (handler.postDelayed(callbackCallable, delay)) {
            cancellableContinuation.invokeOnCancellation(new DispatcherCallback(0, this, callbackCallable));
        } else {
            dispatchFallback(cancellableContinuation.getContext(), callbackCallable);
        }
    }

    @Override
    public final void dispatch(CoroutineContext coroutineElement, Runnable runnable) {
        if (!this.handler.post(runnable)) {
            dispatchFallback(coroutineElement, runnable);
        }
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext coroutineElement) {
        // Dispatch is skipped only for the immediate variant when the calling thread's looper is
        // this handler's looper; a non-immediate dispatcher always dispatches.
        return !this.immediate || !Intrinsics.areEqual(Looper.myLooper(), this.handler.getLooper());
    }

    public final void dispatchFallback(CoroutineContext coroutineElement, Runnable runnable) {
        CancellationException cancellationException = new CancellationException("The task was rejected, the handler underlying the dispatcher '" + this + "' was closed");
        // The Job, if present, is cancelled before the Runnable goes to Dispatchers.Default, so
        // the work still runs but under an already cancelled Job.
        Job callbackHolder = coroutineElement.get(Job.Key);
        if (callbackHolder != null) {
            callbackHolder.cancel(cancellationException);
        }
        Dispatchers.getDefault().dispatch(coroutineElement, runnable);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof HandlerDispatcher) && ((HandlerDispatcher) obj).handler == this.handler && ((HandlerDispatcher) obj).immediate == this.immediate;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean.hashCode constants and the handler's identity hash, in step with
        // equals, which compares handlers by reference.
        return System.identityHashCode(this.handler) ^ (this.immediate ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        HandlerDispatcher handlerDispatcher = MainDispatchers.main;
        String str = null;
        if (this == handlerDispatcher) {
            str = "Dispatchers.Main";
        } else {
            HandlerDispatcher handlerDispatcher2 = null;
            try {
                // Reading the main dispatcher's twin is guarded so an
                // UnsupportedOperationException only means no fixed name applies.
                handlerDispatcher2 = handlerDispatcher.immediateDispatcher;
            } catch (UnsupportedOperationException ignored) {
            }
            if (this == handlerDispatcher2) {
                str = "Dispatchers.Main.immediate";
            }
        }
        if (str != null) {
            return str;
        }
        // Without a fixed name, the given name or else the handler's string is used, passed with
        // ".immediate" to MessageFormatter.format for the immediate variant.
        String label = this.name;
        if (label == null) {
            label = this.handler.toString();
        }
        if (this.immediate) {
            label = MessageFormatter.format(label, ".immediate");
        }
        return label;
    }

    public HandlerDispatcher(Handler handler, String name, boolean immediate) {
        this.handler = handler;
        this.name = name;
        this.immediate = immediate;
        this.immediateDispatcher = immediate ? this : new HandlerDispatcher(handler, name, true);
    }
}
