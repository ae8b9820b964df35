package com.galvimex.textmessages;

/**
 * Source of the OpenHelper that callers use for database access.
 */
public interface DatabaseProvider {
    OpenHelper getDatabase();
}
