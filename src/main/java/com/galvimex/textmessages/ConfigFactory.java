/*
 * Two ways to get a logger: getInstance hands out one lazily built shared object, and create
 * returns a fresh one with its own logcatEnabled flag.
 */
package com.galvimex.textmessages;

import android.util.Log;

/**
 * Logger of the performance-monitoring code: writes to logcat under one tag while logcatEnabled
 * is set. getInstance gives the shared logger, create a separate one.
 */
public final class ConfigFactory {
    private static final String TAG = "FirebasePerformance";
    /**
     * volatile makes the double-checked lock correct: a thread that sees a non-null value also
     * sees a fully built object.
     */
    private static volatile ConfigFactory instance;

    /**
     * False by default, so nothing is logged until it is set.
     */
    public boolean logcatEnabled;

    public static ConfigFactory getInstance() {
        if (instance == null) {
            synchronized (ConfigFactory.class) {
                // Checked again inside the lock, because another thread may have built the
                // instance between the first test and taking the lock.
                if (instance == null) {
                    instance = new ConfigFactory();
                }
            }
        }
        return instance;
    }

    public static ConfigFactory create() {
        return new ConfigFactory();
    }

    public void debug(String message) {
        if (logcatEnabled) {
            Log.d(TAG, message);
        }
    }
}
