/*
 * Value of a constraint that currently blocks work, carrying the controller's constraint id; two
 * matches are equal exactly when their ids are equal, and the id doubles as the hash code.
 */
package com.galvimex.textmessages;

/**
 * A constraint that holds work back, with the reason (the controller's constraint id).
 */
public final class ConstraintMatch extends ChatSession {
    public final int reason;

    public ConstraintMatch(int reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConstraintMatch && ((ConstraintMatch) other).reason == this.reason;
    }

    @Override
    public int hashCode() {
        return this.reason;
    }

    @Override
    public String toString() {
        return "ConstraintMatch(reason=" + this.reason + ")";
    }
}
