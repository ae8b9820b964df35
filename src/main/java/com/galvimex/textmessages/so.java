package com.galvimex.textmessages;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine launching for the receivers.
 */
public final class so {
    private so() {
    }

    /**
     * Same as CornerTreatment.launch.
     */
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return CornerTreatment.launch(scope, context, start, block, defaults);
    }
}
