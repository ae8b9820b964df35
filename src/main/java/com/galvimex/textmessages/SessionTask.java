/*
 * Captures a recorder and the two states of one pass, so the error handler it becomes can later
 * call onFailure with them.
 */
package com.galvimex.textmessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The error handler of one recording pass: reports the failure to the recorder.
 */
public final class SessionTask implements Function1<Exception, Unit> {
    public final SessionRecorder recorder;
    public final FilterState errorKind;
    public final FilterState passState;

    public SessionTask(SessionRecorder recorder, FilterState errorKind, FilterState passState) {
        this.recorder = recorder;
        this.errorKind = errorKind;
        this.passState = passState;
    }

    @Override
    public Unit invoke(Exception error) {
        // Passes the same states the pass started with, so the failure is reported against that
        // pass.
        recorder.onFailure(error, errorKind, passState);
        return Unit.INSTANCE;
    }
}
