/*
 * Immutable pairing of an operation with the single effect its owning transition completes.
 */
package com.galvimex.textmessages;

/**
 * A fragment operation of a running transition, with the effect to complete when the
 * transition ends.
 */
public final class FragmentOperation {
    public final Effect effect;

    /** Completed once by the transition that owns it. */
    public interface Effect {
        void complete(Object owner);
    }

    public FragmentOperation(Effect effect) {
        this.effect = effect;
    }
}
