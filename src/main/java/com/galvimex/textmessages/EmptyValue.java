/*
 * Marker for a result without a value; its toString prints a fixed word.
 */
package com.galvimex.textmessages;

/**
 * A result that holds no value.
 */
public class EmptyValue {
    @Override
    public String toString() {
        return "Failed";
    }
}
