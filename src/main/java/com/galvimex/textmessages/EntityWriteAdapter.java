/*
 * Runs Room writes through one shared compiled statement. A subclass supplies bind to fill the
 * statement's parameters from an entity. insert and delete each acquire the statement, bind it,
 * execute it and then release it.
 */
package com.galvimex.textmessages;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public abstract class EntityWriteAdapter extends SharedSQLiteStatement {
    // Every kind shares the same setup; the database is checked before the base is built.
    public EntityWriteAdapter(RoomDatabase database, int kind) {
        super(requireDatabase(database));
    }

    private static RoomDatabase requireDatabase(RoomDatabase database) {
        Intrinsics.checkNotNull(database, "database");
        return database;
    }

    /**
     * Must set every parameter of the statement from obj. It is called on each insert and delete,
     * before the statement executes.
     */
    public abstract void bind(SupportSQLiteStatement workTransaction, Object obj);

    public void insert(Object obj) {
        SupportSQLiteStatement acquireWriter = acquire();
        try {
            bind(acquireWriter, obj);
            acquireWriter.executeInsert();
        } finally {
            release(acquireWriter);
        }
    }

    public void delete(Object obj) {
        SupportSQLiteStatement acquireWriter = acquire();
        try {
            bind(acquireWriter, obj);
            acquireWriter.executeUpdateDelete();
        } finally {
            release(acquireWriter);
        }
    }

    public EntityWriteAdapter(RoomDatabase database) {
        super(database);
    }
}
