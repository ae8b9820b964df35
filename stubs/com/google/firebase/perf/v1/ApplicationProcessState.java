/*
 * Stand-in for Firebase Performance Monitoring, which is not served here: only the members this
 * app calls. Nothing is sent outside the process.
 */
package com.google.firebase.perf.v1;

/**
 * Whether the app was in the foreground, the background or both while a metric was taken.
 */
public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN(0),
    FOREGROUND(1),
    BACKGROUND(2),
    FOREGROUND_BACKGROUND(3);

    private final int number;

    ApplicationProcessState(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
