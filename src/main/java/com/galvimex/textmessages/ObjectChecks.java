/*
 * Static helpers for null-safe equality and argument null checks.
 */
package com.galvimex.textmessages;

/**
 * Null-safe equality and null checks of arguments.
 */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    /**
     * Two nulls are equal; otherwise the result of first's equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // The message is the name plus a fixed suffix, for example "id must not be null".
            throw new NullPointerException(name + " must not be null");
        }
    }
}
