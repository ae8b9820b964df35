/*
 * Settings for opening an SQLite database.
 */
package com.galvimex.textmessages;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * How to open an SQLite database: its file name (null for an in-memory database), whether the
 * file goes in the no-backup directory, the callback told of its creation, upgrades and
 * corruption, whether data may be lost to recover a corrupt file, and whether write-ahead logging
 * is on.
 */
public final class DatabaseOpenParams {
    public final Context context;
    public final String name;
    /**
     * Receives creation, upgrade and corruption events, not only errors.
     */
    public final SupportSQLiteOpenHelper.Callback errorHandler;
    public final boolean noBackup;
    public final boolean allowDestructive;
    /**
     * Mutable and false unless set, so it can be switched on after construction but before the
     * database is opened.
     */
    public boolean writeAheadLogging;

    public DatabaseOpenParams(Context context, String name, SupportSQLiteOpenHelper.Callback errorHandler, boolean noBackup, boolean allowDestructive) {
        this.context = context;
        this.name = name;
        this.errorHandler = errorHandler;
        this.noBackup = noBackup;
        this.allowDestructive = allowDestructive;
    }
}
