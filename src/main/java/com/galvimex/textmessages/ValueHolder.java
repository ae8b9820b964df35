/*
 * Single-method interface that returns one held object as Object.
 */
package com.galvimex.textmessages;

/**
 * Holds one value; getTarget returns it.
 */
public interface ValueHolder {
    Object getTarget();
}
