/*
 * Wraps a call to ActionTarget.handle with a fixed payload so that it can be passed to anything
 * that accepts a Runnable, such as an executor.
 */
package com.galvimex.textmessages;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final ActionTarget target;
    public final ActionPayload argument;

    public ActionRunnable(ActionTarget target, ActionPayload argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every kind ends in the same handle call, whether it is 0 or any other value.
        switch (this.kind) {
            case 0:
                this.target.handle(this.argument);
                break;
            default:
                this.target.handle(this.argument);
                break;
        }
    }
}
