/*
 * One static step of a multiply-and-add hash, applied once per string field.
 */
package com.galvimex.textmessages;

/**
 * Hash steps shared by generated hashCode methods.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /** Adds the string's hash to acc, then multiplies by factor; a null string adds 0. */
    public static int combine(int acc, int factor, String value) {
        // Example: acc 1, factor 31 and "a" (hash 97) give (1 + 97) * 31 = 3038; overflow wraps
        // silently.
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }
}
