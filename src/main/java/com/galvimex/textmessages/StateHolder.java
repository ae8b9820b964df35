/*
 * Holds two shared StateFlag constants, 1 and 0, and a mutable handler; the constructor stores
 * neither argument.
 */
package com.galvimex.textmessages;

public final class StateHolder {
    public static final StateFlag STATE_ON = new StateFlag(1);
    public static final StateFlag STATE_OFF = new StateFlag(0);
    public Cancellable handler;

    public StateHolder(StateHost host, StateConfig config) {
    }
}
