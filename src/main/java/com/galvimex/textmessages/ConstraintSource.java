package com.galvimex.textmessages;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.flow.Flow;

/**
 * One kind of work constraint (battery, network, storage, ...): whether a work spec asks for it,
 * whether it is met now, and a flow of its state while it is watched.
 */
public interface ConstraintSource {
    /** Whether spec has this constraint at all. */
    boolean appliesTo(WorkSpec spec);

    /** Whether spec has this constraint and it currently holds it back. */
    boolean hasConstraint(WorkSpec spec);

    /** The constraint's state, ChatSession values, for as long as the flow is collected. */
    Flow track(Constraints constraints);
}
