/*
 * Overrides getTraceName to return one constant string; the public static instance field starts
 * out null.
 */
package com.galvimex.textmessages;

public final class BackgroundTraceCounter extends DisplayUtils {
    public static BackgroundTraceCounter instance;

    @Override
    public final String getTraceName() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
