/*
 * Concrete Room database that builds its open helper from the supplied configuration, watches the
 * single "reminders" table for invalidation, and can wipe that table on demand. The one
 * ChatRepository is created lazily, bound to this database and shared by every caller of
 * reminderDao.
 */
package com.galvimex.textmessages.EndCall.database;

import android.content.Context;

import com.galvimex.textmessages.ChatRepository;
import com.galvimex.textmessages.SchemaCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class CallEndDB_Impl extends CallEndDB {
    /**
     * Volatile so the unlocked null check in reminderDao sees a fully built instance.
     */
    public volatile ChatRepository _chatRepository;

    @Override
    public final List getAutoMigrations(Map p0) {
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so "reminders" is the only table observed.
        final HashMap shadowTablesMap = new HashMap(0);
        final HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "reminders");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Registers ChatRepository as needing no type converters.
        Map map = new HashMap();
        map.put(ChatRepository.class, Collections.emptyList());
        return map;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        RoomOpenHelper _migration = new RoomOpenHelper(config, new SchemaCallback(this), "c6dcf8c949f413b88b16472c2822c5a8", "ba11870358368faf41ea5915441b188f");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String name = config.name;
        // The RoomOpenHelper becomes the callback that creates or migrates the schema when the
        // factory-made helper opens the named file.
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, _migration, false, false));
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Deleting inside a transaction lets the wipe commit or roll back as a whole.
            db.execSQL("DELETE FROM `reminders`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even if the delete failed; VACUUM is skipped while an outer transaction is
            // still open, since SQLite rejects it there.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final ChatRepository reminderDao() {
        ChatRepository _chatRepository;
        // Lock-free fast path once the DAO exists.
        if (this._chatRepository != null) {
            return this._chatRepository;
        }
        synchronized (this) {
            // Rechecked under the lock so two first callers create only one instance.
            if (this._chatRepository == null) {
                CallEndDB_Impl.this._chatRepository = new ChatRepository(CallEndDB_Impl.this);
            }
            _chatRepository = CallEndDB_Impl.this._chatRepository;
        }
        return _chatRepository;
    }
}
