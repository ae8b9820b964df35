/*
 * SQLite helper for the transport event store. onCreate builds the three tables in a new database,
 * and every write goes through the writable database from openDatabase. recordDroppedEvents keeps
 * a running total per log source and reason, and record wraps other work in a transaction. query
 * and toIdList help read rows and build id lists. Next-call requests are kept only in memory, in a
 * list guarded by this object's lock.
 */
package com.galvimex.textmessages;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The store of events waiting to be sent by the transport layer: the events and transport
 * contexts tables, the count of events dropped per log source and reason, and the times the next
 * send of a context is due.
 */
public class EventStore extends SQLiteOpenHelper {
    public static final String DB_NAME = "com.google.android.datatransport.events";
    public final List<RetryRequest> nextCalls = new ArrayList<>();

    public EventStore(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public EventStore(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
        // With foreign keys enforced, deleting a transport context also deletes its events through
        // the cascade.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
        // The primary key allows one row per log source and reason, which recordDroppedEvents
        // relies on to keep a single count.
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase openDatabase() {
        // SQLiteOpenHelper caches the database, so repeated calls return the same open instance.
        return getWritableDatabase();
    }

    /** Applies function to cursor and closes the cursor, whatever happens. */
    public static Object query(Cursor cursor, StoreFunction function) {
        // The cursor must not be null; it is closed even when function throws, and the function's
        // result is returned as is.
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Event ids as an SQL list: [1, 2, 3] gives "(1,2,3)". */
    public static String toIdList(Iterable events) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = events.iterator();
        while (it.hasNext()) {
            // Every element must be a PersistedEvent, or the cast throws; an empty iterable gives
            // "()".
            sb.append(((com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent) it.next()).getId());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        sb.append(')');
        return sb.toString();
    }

    /** Adds count to the events dropped for logSource with reason. */
    public void recordDroppedEvents(long count, FailureReason reason, String logSource) {
        SQLiteDatabase db = openDatabase();
        db.beginTransaction();
        try {
            String[] args = {logSource, Integer.toString(reason.code)};
            // The check and the following update or insert run in one transaction, so they land
            // together. For example, 3 drops for source s with CACHE_FULL insert the row (s, 2,
            // 3); a later 4 makes the count 7.
            boolean exists = (Boolean) query(db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args),
                    cursor -> ((Cursor) cursor).getCount() > 0);
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, Integer.toString(reason.code)});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.code);
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            // Without this call endTransaction rolls back, so an exception above discards the
            // write.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Remembers when the next send of a transport context is due. */
    public synchronized void recordNextCall(RetryRequest request) {
        // Synchronized on this store, so concurrent adds do not corrupt the list.
        nextCalls.add(request);
    }

    public void add(RetryRequest request) {
        recordNextCall(request);
    }

    /** Runs work inside one transaction of the store, so its writes land together. */
    public void record(Runnable work) {
        SQLiteDatabase db = openDatabase();
        db.beginTransaction();
        try {
            work.run();
            // Reached only if work returns normally; an exception skips it, and endTransaction
            // then rolls back everything work wrote.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
