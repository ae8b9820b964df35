/*
 * A Kotlin function value for Clarity's session-start callback; all it does is write a debug log
 * line.
 */
package com.galvimex.textmessages;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by Clarity each time it starts recording a new session.
 */
public final class SessionStartListener implements Function1<String, Unit> {
    public final int kind;

    public SessionStartListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(String sessionId) {
        // Logs under the MyApplication tag with the new session id appended.
        Log.d("MyApplication", "Clarity session started: " + sessionId);
        return Unit.INSTANCE;
    }
}
