/*
 * Finds the sun.misc.Unsafe instance by scanning Unsafe's declared fields and returning the first
 * static value that is an Unsafe, or null otherwise; run exposes the lookup as a
 * PrivilegedExceptionAction.
 */
package com.galvimex.textmessages;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        return null;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
