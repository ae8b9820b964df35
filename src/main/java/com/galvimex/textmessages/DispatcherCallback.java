/*
 * A one-argument callback whose action depends on kind: kind 0 removes a posted Runnable from a
 * HandlerDispatcher's handler, and any other kind hands a Holder's value to a Listener.
 * HandlerDispatcher builds the kind 0 form as the cancellation handler for delayed resumes.
 */
package com.galvimex.textmessages;

import kotlin.Unit;

public final class DispatcherCallback implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatcherCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        // The incoming value is cast to Throwable, so a non-null argument of another type throws
        // ClassCastException before either branch runs.
        Throwable cause = (Throwable) value;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                ((HandlerDispatcher) target).handler.removeCallbacks((Runnable) argument);
                return Unit.INSTANCE;
            default:
                ((Listener) target).onValue(((Holder) argument).value);
                return Unit.INSTANCE;
        }
    }
}
