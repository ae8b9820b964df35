/*
 * One-method callback taking an untyped value, which the receiver must cast.
 */
package com.galvimex.textmessages;

/**
 * Receives a value.
 */
public interface Listener {
    void onValue(Object value);
}
