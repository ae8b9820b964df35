/*
 * Wraps an int state; toString prints ON only for 1, so any other value, not just 0, prints OFF.
 */
package com.galvimex.textmessages;

/**
 * An on (1) or off (0) state of a StateHolder.
 */
public final class StateFlag {
    public final int value;

    public StateFlag(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value == 1 ? "ON" : "OFF";
    }
}
