/*
 * A lazily created single holder of one shared map; create returns the same instance on every
 * call.
 */
package com.galvimex.textmessages;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of performance monitoring, one shared instance: a value set here wins over the cached
 * one.
 */
public final class CacheStore {
    private static volatile CacheStore instance;

    public final Map values = new HashMap();

    private CacheStore() {
    }

    /**
     * Synchronized, so two first calls cannot build two instances.
     */
    public static synchronized CacheStore create() {
        if (instance == null) {
            instance = new CacheStore();
        }
        return instance;
    }
}
