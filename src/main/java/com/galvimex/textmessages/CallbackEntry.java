/*
 * A load callback paired with its executor, compared by callback alone. A list of entries can
 * therefore hold one entry per callback, and a new entry with any executor finds an existing one.
 */
package com.galvimex.textmessages;

/**
 * A load callback with the executor it is called on; two entries are equal when their callbacks
 * are, whatever the executor.
 */
public final class CallbackEntry {
    public final ResultCallback callback;
    public final Object executor;

    public CallbackEntry(ResultCallback callback, Object executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CallbackEntry) {
            return callback.equals(((CallbackEntry) o).callback);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the callback alone, to match equals.
        return callback.hashCode();
    }
}
