/*
 * Keeps the state of BottomSheetHelper.process across suspensions: the resume value, a label and
 * saved values, which are kept as fields here.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.Continuation;

public final class SuspendContinuationImpl extends BaseContinuation {
    public int label;
    public HelperState savedState;
    public BottomSheetHelper savedHelper;
    public Object result;
    public final BottomSheetHelper this$0;

    public SuspendContinuationImpl(BottomSheetHelper bottomSheetHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = bottomSheetHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set on each resume, before process is entered again with this
        // object and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
