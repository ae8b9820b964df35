/*
 * Provides static helpers for results. throwOnFailure first handles this program's own Failure
 * type, then defers to Kotlin's Result check. getEntryPoint resolves a component from the
 * application context.
 */
package com.galvimex.textmessages;

import android.content.Context;

/**
 * Base of a failed result (Failure), and the helpers on results: throwOnFailure rethrows the
 * exception a failed result carries. getEntryPoint returns the dependency component of the
 * context's application.
 */
public abstract class ResultKt {
    public static void throwOnFailure(Object result) {
        // A Failure from this program rethrows its stored throwable as is, without wrapping it,
        // even if it is a checked exception.
        if (result instanceof Failure) {
            throw sneaky(((Failure) result).throwable);
        }
        // Any other value goes through Kotlin's own check, which throws only for a Kotlin Result
        // failure.
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object getEntryPoint(Context context) {
        // Always uses the application context, so any Context of the app resolves to the same
        // component.
        return AppUtils.castComponent(Object.class, context.getApplicationContext());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
