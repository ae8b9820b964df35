/*
 * One shared instance: compare against UnsetState.value by identity. It prints as UNSET.
 */
package com.galvimex.textmessages;

/**
 * Marks a slot that holds no value yet, so null can be a value.
 */
public final class UnsetState {
    public static final UnsetState value = new UnsetState();

    private UnsetState() {
    }

    @Override
    public String toString() {
        return "UNSET";
    }
}
