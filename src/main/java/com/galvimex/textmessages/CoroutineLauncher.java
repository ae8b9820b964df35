/*
 * Static helper that starts a coroutine in the scope. A null context becomes the empty context,
 * and a null start becomes CoroutineStart.DEFAULT.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts a coroutine in a scope, with Kotlin's defaults for the arguments left null: no extra
 * context, started at once. mask is the caller's default-argument mask and is not read.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /**
     * Only null arguments fall back to defaults; a context or start that is passed in is always
     * used, whatever mask says.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }
}
