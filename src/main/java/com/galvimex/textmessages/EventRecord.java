/*
 * Lets stored records be turned into caller-facing values through one method.
 */
package com.galvimex.textmessages;

/**
 * A stored record that maps to the value a caller reads.
 */
public interface EventRecord {
    Object toValue();
}
