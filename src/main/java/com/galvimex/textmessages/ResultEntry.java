/*
 * Immutable pair of the key a result was stored under and its value.
 */
package com.galvimex.textmessages;

/**
 * One keyed result handed to a result consumer: the key it was stored under and its value.
 */
public final class ResultEntry {
    public final String key;
    public final Object value;

    public ResultEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
