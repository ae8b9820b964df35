/*
 * Event store opened under a caller-chosen database name and schema version.
 */
package com.galvimex.textmessages;

import android.content.Context;

/**
 * The event store opened under the given database name and schema version.
 */
public final class DatabaseHelper extends EventStore {
    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, version);
    }
}
