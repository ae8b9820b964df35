/*
 * Unchecked, with a fixed message, so it is thrown without arguments.
 */
package com.galvimex.textmessages;

/**
 * Thrown where a branch that cannot happen (an unknown enum value) is reached.
 */
public final class IllegalStateError extends IllegalStateException {
    public IllegalStateError() {
        super("Unexpected state");
    }
}
