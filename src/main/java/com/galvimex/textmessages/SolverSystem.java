/*
 * Hands out solver variables with ids from a running counter, and carries a flag the solver sets
 * when a row is reduced to its basic variable.
 */
package com.galvimex.textmessages;

/**
 * The layout solver's system of rows: it numbers the variables it creates, and notes when some row
 * is left with only its basic variable.
 */
public final class SolverSystem {
    public boolean hasSimpleDefinition;
    public int variableCount;

    /** A new error variable (type 3) of the given strength. */
    public SolverVariable createVariable(int strength) {
        // Post-increment: the first variable gets id 0, and the count then equals the number made,
        // e.g. 3 after three calls.
        SolverVariable variable = new SolverVariable(this.variableCount++, 3);
        variable.strength = strength;
        return variable;
    }
}
