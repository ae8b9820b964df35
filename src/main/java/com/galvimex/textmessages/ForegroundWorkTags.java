/*
 * Holds one log tag, built once at class load by passing WorkForegroundRunnable to
 * WorkLogger.tagWithPrefix and checked non-null before assignment.
 */
package com.galvimex.textmessages;

import kotlin.jvm.internal.Intrinsics;

public abstract class ForegroundWorkTags {
    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("WorkForegroundRunnable");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkForegroundRunnable\")");
        TAG = tag;
    }
}
