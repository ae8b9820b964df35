/*
 * Single-method sink that receives each observation as one onValue call with its FlowKey and
 * value.
 */
package com.galvimex.textmessages;

/**
 * Takes the values observed for each key.
 */
public interface KeyRepository {
    void onValue(FlowKey key, Object value);
}
