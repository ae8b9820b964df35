/*
 * Provides class references for Java code: either the Class object itself or its Kotlin KClass.
 */
package com.galvimex.textmessages;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Class references for Java classes: the Java class, or its Kotlin class.
 */
public final class RuntimeDefaults {
    private RuntimeDefaults() {
    }

    /**
     * The Java class itself, where a class reference is asked for in Java.
     */
    public static Class classReference(Class type) {
        return type;
    }

    public static KClass kotlinClass(Class type) {
        // Kotlin's mapping from a Java class to the matching KClass.
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
