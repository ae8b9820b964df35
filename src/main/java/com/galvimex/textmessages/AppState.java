/*
 * Serves both as the enum of application process states and as the holder of the performance
 * component's dependencies. The four shared constants carry only a protobuf number and null
 * dependencies. An instance built with the public constructor carries the dependencies and the
 * number -1. forNumber maps numbers back to the shared constants.
 */
package com.galvimex.textmessages;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Performance monitoring state. The four process states (unknown, foreground, background,
 * foreground and background) are shared constants looked up by their protobuf number; the public
 * constructor builds the performance component from its seven dependencies.
 */
public final class AppState {
    /**
     * Shared instances, so states compare correctly with ==; forNumber returns only these or null.
     */
    public static final AppState APPLICATION_PROCESS_STATE_UNKNOWN = new AppState(0);
    public static final AppState FOREGROUND = new AppState(1);
    public static final AppState BACKGROUND = new AppState(2);
    public static final AppState FOREGROUND_BACKGROUND = new AppState(3);

    /** Protobuf number of a process state; -1 for the performance component. */
    public final int number;
    public final FirebaseApp app;
    public final ValueProvider2 remoteConfigProvider;
    public final DataStore installations;
    public final ValueProvider2 transportProvider;
    public final RemoteConfigManager remoteConfigManager;
    public final CacheStore configResolver;
    public final SessionManager sessionManager;

    /**
     * Used only for the four constants, so every dependency field is null on them.
     */
    private AppState(int number) {
        this.number = number;
        this.app = null;
        this.remoteConfigProvider = null;
        this.installations = null;
        this.transportProvider = null;
        this.remoteConfigManager = null;
        this.configResolver = null;
        this.sessionManager = null;
    }

    public AppState(FirebaseApp app, ValueProvider2 remoteConfigProvider, DataStore installations, ValueProvider2 transportProvider, RemoteConfigManager remoteConfigManager, CacheStore configResolver, SessionManager sessionManager) {
        // -1 matches none of forNumber's cases, so a component is never mistaken for a process
        // state.
        this.number = -1;
        this.app = app;
        this.remoteConfigProvider = remoteConfigProvider;
        this.installations = installations;
        this.transportProvider = transportProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
    }

    /** The process state with this protobuf number, or null for an unknown number. */
    public static AppState forNumber(int number) {
        // Example: forNumber(2) gives BACKGROUND, while forNumber(4) or forNumber(-1) gives null,
        // so callers must handle an unknown number.
        switch (number) {
            case 0:
                return APPLICATION_PROCESS_STATE_UNKNOWN;
            case 1:
                return FOREGROUND;
            case 2:
                return BACKGROUND;
            case 3:
                return FOREGROUND_BACKGROUND;
            default:
                return null;
        }
    }
}
