/*
 * One-method contract that receives a store name, the map to keep and an internal flag passed
 * through unchanged.
 */
package com.galvimex.textmessages;

import java.util.Map;

/**
 * Persists a named key/value map (custom keys of crash reports), replacing what was stored.
 */
public interface MapStore {
    void putMap(String name, Map map, boolean internal);
}
