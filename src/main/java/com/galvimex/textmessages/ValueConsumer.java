/*
 * Single-method callback that takes one value of any type.
 */
package com.galvimex.textmessages;

/**
 * Consumes a value.
 */
public interface ValueConsumer {
    void accept(Object value);
}
