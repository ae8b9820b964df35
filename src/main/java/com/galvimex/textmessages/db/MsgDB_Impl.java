/*
 * Supplies the Room plumbing behind MsgDB: the open helper whose database events go to
 * SchemaCallback, the invalidation tracker over the entity tables, a wipe of all five tables, and
 * a single lazily made MessageDao. Type converters, auto-migrations and auto-migration specs are
 * all declared empty.
 */
package com.galvimex.textmessages.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galvimex.textmessages.MessageDao;
import com.galvimex.textmessages.SchemaCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MsgDB_Impl extends MsgDB {
    /**
     * Volatile so the unlocked null check in getMessageDao sees a DAO fully built by another
     * thread.
     */
    public volatile MessageDao _messageDao;

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // An empty list means MessageDao needs no type converters.
        map.put(MessageDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Each table named here is handed to InvalidationTracker; an entity table left off this list is not
        // passed to it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "contacts", "SMSmsgModel", "MessageEach", "StarredMsg", "ScheduledMsg");
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration openConfig) {
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(openConfig, new SchemaCallback(this), "be8bfdcded7c619ebe0344d3bf93dfda", "42dcf030804cf026b9c746092f9bfaed");
        Context context = openConfig.context;
        return openConfig.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, openConfig.name, openHelperCallback, false, false));
    }

    /**
     * Empties every table in one transaction, then compacts the file unless a transaction is
     * still open.
     */
    @Override
    public void clearAllTables() {
        // Room skips this check when main-thread queries are allowed, which MsgDB's builder turns
        // on.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five deletes share one transaction, so if any of them fails none of them take
            // effect.
            super.beginTransaction();
            db.execSQL("DELETE FROM `contacts`");
            db.execSQL("DELETE FROM `SMSmsgModel`");
            db.execSQL("DELETE FROM `MessageEach`");
            db.execSQL("DELETE FROM `StarredMsg`");
            db.execSQL("DELETE FROM `ScheduledMsg`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Flushes the write-ahead log into the main file before compacting; the returned
            // cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer one is
            // still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final MessageDao getMessageDao() {
        MessageDao messageDao;
        // Fast path without the lock; the second check inside the lock keeps two threads from each
        // making a DAO.
        if (this._messageDao != null) {
            return this._messageDao;
        }
        synchronized (this) {
            if (this._messageDao == null) {
                this._messageDao = new MessageDao(this);
            }
            messageDao = this._messageDao;
        }
        return messageDao;
    }
}
