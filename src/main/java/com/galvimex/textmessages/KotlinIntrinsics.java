package com.galvimex.textmessages;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks the Kotlin code inserts on parameters and platform values; each throws the same
 * exception Kotlin's own check throws. sharedInstance is the value a key uses when it has no
 * extra data.
 */
public final class KotlinIntrinsics {
    public static final Object sharedInstance = new Object();

    private KotlinIntrinsics() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
