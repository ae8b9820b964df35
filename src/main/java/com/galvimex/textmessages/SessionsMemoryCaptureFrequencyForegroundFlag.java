/*
 * A DisplayUtils setting that supplies one local storage key and one performance-config key for
 * foreground memory capture frequency. The static instance slot is declared here but never
 * assigned in this code.
 */
package com.galvimex.textmessages;

public final class SessionsMemoryCaptureFrequencyForegroundFlag extends DisplayUtils {
    public static SessionsMemoryCaptureFrequencyForegroundFlag instance;

    @Override // com.galvimex.textmessages.DisplayUtils
    public final String getStorageKey() {
        return "sessions_memory_capture_frequency_fg_ms";
    }

    @Override // com.galvimex.textmessages.DisplayUtils
    public final String getConfigKey() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }
}
