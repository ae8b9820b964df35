/*
 * A coroutine context element that, only on API 26 and 27, fetches Thread's uncaught-exception
 * pre-handler by reflection and passes the exception to it; on every other version, or when the
 * lookup fails, it does nothing.
 */
package com.galvimex.textmessages;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Hands an uncaught coroutine exception to the platform's uncaught-exception pre-handler, which
 * Android 8.0 and 8.1 (API 26 and 27) have and do not call themselves for coroutines.
 */
public final class ProviderImpl extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find this
     * element as its exception handler.
     */
    public ProviderImpl() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            return;
        }
        Object preHandler;
        try {
            Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // invoke(null) works only on a static method, so anything but a public static method
            // is skipped rather than called.
            if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                return;
            }
            preHandler = method.invoke(null);
        } catch (Throwable e) {
            return;
        }
        // The instanceof test also covers a null pre-handler.
        if (preHandler instanceof Thread.UncaughtExceptionHandler) {
            ((Thread.UncaughtExceptionHandler) preHandler).uncaughtException(Thread.currentThread(), exception);
        }
    }
}
