/*
 * SQLiteOpenHelper that passes each lifecycle step to a SupportSQLiteOpenHelper.Callback, wrapping
 * the platform database in a new FrameworkSQLiteDatabase every time. The schema version comes from
 * the callback. Corruption reaches the callback through the error handler installed in the
 * constructor. The platform helper calls these hooks in order: configure, then create or upgrade
 * or downgrade, then open.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Opens an SQLite database for a SupportSQLiteOpenHelper.Callback: each step of the platform
 * helper (configure, create, upgrade, downgrade, open, corruption) is passed to the callback
 * with the database wrapped. dbRef is kept for whoever holds the open database.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final Context context;
    public final Object dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public DatabaseOpenHelper(Context context, String name, Object dbRef, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        // The null cursor factory uses the default cursors. The error-handler lambda routes
        // corruption to callback.onCorruption instead of the platform's default handling.
        super(context, name, null, callback.version, db -> callback.onCorruption(new FrameworkSQLiteDatabase(db)));
        this.context = context;
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        this.callback.onConfigure(new FrameworkSQLiteDatabase(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.callback.onCreate(new FrameworkSQLiteDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onUpgrade(new FrameworkSQLiteDatabase(db), oldVersion, newVersion);
    }

    /**
     * Overriding this stops the platform's default, which throws on a version downgrade; the
     * callback now decides what a downgrade does.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onDowngrade(new FrameworkSQLiteDatabase(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        this.callback.onOpen(new FrameworkSQLiteDatabase(db));
    }
}
