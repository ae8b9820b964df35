/*
 * Compares two possibly null objects; for example, areEqual(null, "a") is false and areEqual("a",
 * "a") is true.
 */
package com.galvimex.textmessages;

/**
 * Null-safe equality: two nulls are equal, and otherwise the first object's equals decides.
 */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
