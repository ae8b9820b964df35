/*
 * Decouples event logging from any one analytics backend; implementations decide where events go.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

/**
 * Logs an analytics event on behalf of an origin (a short tag for the library that logs it).
 */
public interface AnalyticsBridge {
    void logEvent(String origin, String name, Bundle params);
}
