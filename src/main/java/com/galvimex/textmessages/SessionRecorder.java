/*
 * Subclasses supply one recording pass and a failure handler; both receive the same pair of
 * FilterState objects.
 */
package com.galvimex.textmessages;

/**
 * Records a session in a loop on its own thread (RunnableTask default kind): each pass runs
 * record, and a failed pass goes to onFailure with the error kind and the pass's state.
 */
public abstract class SessionRecorder {
    /** One recording pass; errorKind.cancelSupplier holds the error type to report. */
    public abstract void record(FilterState errorKind, FilterState passState);

    /**
     * Receives the exception thrown by the pass, together with that pass's states.
     */
    public abstract void onFailure(Exception error, FilterState errorKind, FilterState passState);
}
