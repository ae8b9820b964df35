/*
 * The single shared value of a constraint that is met, compared by identity.
 */
package com.galvimex.textmessages;

/**
 * A constraint that is met; there is one instance.
 */
public final class ConstraintState extends ChatSession {
    public static final ConstraintState INSTANCE = new ConstraintState();

    private ConstraintState() {
    }

    @Override
    public String toString() {
        return "ConstraintState";
    }
}
