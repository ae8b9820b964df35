package com.galvimex.textmessages;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Source of the SupportSQLiteOpenHelper that callers use for database access.
 */
public interface DatabaseProvider {
    SupportSQLiteOpenHelper getDatabase();
}
