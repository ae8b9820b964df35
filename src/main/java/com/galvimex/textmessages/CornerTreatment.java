/*
 * Base corner shape treatment whose path methods leave the path unchanged; subclasses override
 * them to draw corners.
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
 * How a shape's corner is drawn: getCornerPath adds the corner to a path, transform does the same
 * for a treatment drawn along the edge; both draw nothing here. launch starts a coroutine.
 */
public class CornerTreatment {
    public void getCornerPath(PathBuilder pathBuilder, float interpolation, float size) {
    }

    public void transform(PathBuilder pathBuilder, float interpolation, float radius) {
    }

    /**
     * Starts block, a suspending function of the scope, in a new coroutine of the scope. Bit 1 of
     * defaults stands for no context (the scope's own), bit 2 for no start mode (start at once).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        // Either the default bit or a null argument falls back. For example, defaults = 3 ignores
        // both the given context and the given start mode.
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        // block must implement Function2, or this cast throws ClassCastException.
        return BuildersKt.launch(scope, context, start, (Function2) block);
    }
}
