/*
 * Holds one process-wide concurrent map with untyped keys and values, shared through a static
 * field.
 */
package com.galvimex.textmessages;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheRegistry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
