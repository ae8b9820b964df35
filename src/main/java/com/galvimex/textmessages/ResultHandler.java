/*
 * Single-argument callback whose kind picks one of five completion handlers, with owner and source
 * supplying the objects each handler updates or forwards to. The branches cover a worker error
 * that records a failure result, a deferred value finishing into a future tag, a chat session
 * handed to a result listener, a stop exception that stops a worker and cancels a task, and an
 * exception broadcast to registered error listeners. Every branch returns Unit.INSTANCE, so
 * callers get no value back.
 */
package com.galvimex.textmessages;

import androidx.work.ListenableWorker;

import com.microsoft.clarity.models.telemetry.ErrorType;
import com.microsoft.clarity.workers.BaseWorker;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Deferred;

public final class ResultHandler extends Lambda<Object> implements Function1 {

    /**
     * Fixed at construction; values 0 to 3 have their own branches and any other value runs the
     * error-listener branch.
     */
    public final int kind;
    public final Object owner;
    public final Object source;

    public ResultHandler(int kind, Object owner, Object source) {
        // Arity 1 is passed to Lambda, matching the single argument invoke takes.
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th;
        FilterState filterState;
        switch (kind) {
            case 0:
                Exception exc = (Exception) obj;
                // Throws if obj is null, before any state is changed.
                Intrinsics.checkNotNullParameter(exc, "it");
                ListenableWorker.Result taskState = new ListenableWorker.Result.Failure();
                filterState = (FilterState) owner;
                // The owner gets a fresh failure result before the worker is handed the exception.
                filterState.state = taskState;
                ((BaseWorker) source).processError(exc);
                break;
            case 1:
                th = (Throwable) obj;
                FutureTag futureTag = (FutureTag) owner;
                // A null throwable means success. After a cancellation, tag, completer and
                // pending are cleared only if the future really cancelled. Any other throwable
                // fails the tag.
                if (th == null) {
                    futureTag.complete(((Deferred) source).getCompleted());
                } else if (th instanceof CancellationException) {
                    futureTag.cancelled = true;
                    CompleterRef completerRef = futureTag.completer;
                    if (completerRef != null && completerRef.pending.cancel(true)) {
                        futureTag.tag = null;
                        futureTag.completer = null;
                        futureTag.pending = null;
                    }
                } else {
                    futureTag.fail(th);
                }
                break;
            case 2:
                ChatSession chatSession = (ChatSession) obj;
                Intrinsics.checkNotNullParameter(chatSession, "it");
                ((CallbackHolder) owner).setCallback(null);
                ((ResultCallback) ((ResultListener) source)).onResult(chatSession);
                break;
            case 3:
                th = (Throwable) obj;
                // Only a WorkerStopException carries a stop reason for the worker; any other
                // throwable, including null, skips the stop, while the cancel(false) below runs in
                // every case.
                if (th instanceof WorkerStopException) {
                    ((ListenableWorker) owner).stop(((WorkerStopException) th).stopReason);
                }
                ((Cancellable) source).cancel(false);
                break;
            default:
                Exception exception = (Exception) obj;
                Intrinsics.checkNotNullParameter(exception, "it");
                // Every listener receives the same exception tagged with
                // ErrorType.ClarityJsInjection.
                ErrorType errorType = ErrorType.ClarityJsInjection;
                for (ErrorListener errorListener : ((ErrorListenerRegistry) owner).listeners) {
                    errorListener.onError(exception, errorType);
                }
                ((ErrorListenerRegistry) owner).registered.add(((EventSource) source).listener);
                break;
        }
        return Unit.INSTANCE;
    }
}
