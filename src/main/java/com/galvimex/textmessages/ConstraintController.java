/*
 * Base for a single work constraint whose state comes from a ConstraintTracker; subclasses supply
 * the constraint id and the test on the tracked value. track turns the state into a flow through
 * ConstraintFlowBlock, and hasConstraint checks the current state once.
 */
package com.galvimex.textmessages;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class ConstraintController implements ConstraintSource {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    public abstract int getConstraintId();

    public abstract boolean isWithinConstraints(Object o);

    @Override
    public final Flow track(Constraints constraints) {
        // The constraints argument is only null-checked; the flow block is built from this
        // controller alone.
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        ConstraintFlowBlock block = new ConstraintFlowBlock(this, null);
        return FlowKt.callbackFlow(block);
    }

    @Override
    public final boolean hasConstraint(WorkSpec spec) {
        // Short-circuits, so the tracker is read only when the spec applies.
        return this.appliesTo(spec) && this.isWithinConstraints(this.tracker.readState());
    }
}
