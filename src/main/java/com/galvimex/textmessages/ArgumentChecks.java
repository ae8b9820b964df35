/*
 * Static null guards that throw on a null argument and otherwise return quietly.
 */
package com.galvimex.textmessages;

/**
 * Null checks for arguments: checkParameter fails the way Kotlin's parameter check does,
 * checkNotNull with the caller's own message.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Returns value unchanged so a caller can check and use it in one expression.
     */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
