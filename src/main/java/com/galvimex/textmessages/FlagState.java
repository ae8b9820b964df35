/*
 * One unsynchronized boolean, false until the operator marks its condition as ended.
 */
package com.galvimex.textmessages;

/**
 * A flag shared between a flow operator and its collector: set once the operator's condition is
 * over.
 */
public final class FlagState {
    public boolean done;
}
