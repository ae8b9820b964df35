/*
 * Stand-in for the Microsoft Clarity SDK, which is not served here: only the members this app
 * calls. Nothing is recorded or sent outside the process.
 */
package com.microsoft.clarity;

import android.content.Context;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Clarity {
    private static Function1<? super String, Unit> sessionStartedCallback;
    private static ClarityConfig config;
    private static String sessionId;

    private Clarity() {
    }

    public static void setOnNewSessionStartedCallback(Function1<? super String, Unit> callback) {
        sessionStartedCallback = callback;
    }

    /**
     * Starts a session for the config's project once; later calls return false. The session
     * callback gets the new session's id.
     */
    public static synchronized boolean initialize(Context context, ClarityConfig clarityConfig) {
        if (config != null) {
            return false;
        }
        config = clarityConfig;
        sessionId = UUID.randomUUID().toString();
        if (sessionStartedCallback != null) {
            sessionStartedCallback.invoke(sessionId);
        }
        return true;
    }
}
