/*
 * Turns each value reported by a tracker into a status for the callback: a ConstraintMatch
 * carrying the controller's id when the value passes, or the shared ConstraintState instance
 * otherwise.
 */
package com.galvimex.textmessages;

public final class ConstraintListener {
    public final ConstraintController constraintController;
    public final ResultListener callback;

    public ConstraintListener(ConstraintController controller, ResultListener callback) {
        this.constraintController = controller;
        this.callback = callback;
    }

    public final void onConstraintChanged(Object value) {
        ChatSession status;
        if (this.constraintController.isWithinConstraints(value)) {
            status = new ConstraintMatch(this.constraintController.getConstraintId());
        } else {
            status = ConstraintState.INSTANCE;
        }
        ((ResultCallback)this.callback).onResult(status);
    }
}
