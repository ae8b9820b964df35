/*
 * Stand-in for Firebase Performance Monitoring, which is not served here: only the members this
 * app calls. Nothing is sent outside the process.
 */
package com.google.firebase.perf.config;

/**
 * Source of the performance settings fetched from remote config; nothing is fetched here.
 */
public final class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return instance;
    }
}
