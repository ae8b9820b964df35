/*
 * Holds the mapping from table names to ids, the set of observers and a refresh flag. An id is the
 * table's position in the constructor's list. internalInit must run before the tracker reports
 * ready.
 */
package com.galvimex.textmessages;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Tracks which tables of a database changed and tells registered observers. Triggers write the
 * changed table ids to room_table_modification_log; DispatchTask kind 22 reads and resets it
 * (through transaction) and notifies the observers.
 */
public class InvalidationTracker {
    public final RoomDatabase database;
    /** Held for reading while the log is read, and for writing while the database closes. */
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final Map shadowTablesMap;
    public final Map viewTables;
    public final String[] tableNames;
    public final Map<String, Integer> tableIds = new HashMap<>();
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final SafeIterableMap<Object, InvalidationObserver> observers = new SafeIterableMap<>();
    public volatile boolean initialized;
    public WorkTransaction transaction;

    public InvalidationTracker(RoomDatabase database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        this.database = database;
        this.shadowTablesMap = shadowTablesMap;
        this.viewTables = viewTables;
        this.tableNames = new String[tableNames.length];
        for (int i = 0; i < tableNames.length; i++) {
            // Names are lower-cased with Locale.US, so lookups don't depend on the device locale.
            // For example, (Messages, Contacts) gives messages=0 and contacts=1, and a repeated
            // name maps to its last position.
            String name = tableNames[i].toLowerCase(Locale.US);
            this.tableNames[i] = name;
            tableIds.put(name, i);
        }
    }

    /** Called once the database is open: keeps the statement that clears the log's flags. */
    public void internalInit(WorkTransaction cleanupStatement) {
        synchronized (this) {
            // Only the first call stores the statement; later calls are ignored, and the volatile
            // flag lets isReady see the result from other threads.
            if (!initialized) {
                transaction = cleanupStatement;
                initialized = true;
            }
        }
    }

    public boolean isReady() {
        return initialized;
    }

    public void addObserver(InvalidationObserver observer) {
        synchronized (observers) {
            // The observer itself is the key, so adding the same observer twice keeps one
            // registration; all access to the map is synchronized on observers.
            observers.putIfAbsent(observer, observer);
        }
    }

    public void removeObserver(InvalidationObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    /** Asks for a refresh; the next run of the refresh task reads the log. */
    public boolean requestRefresh() {
        // Returns true only for the call that turns the flag on; further requests made before the
        // flag is reset return false and fold into the same pending refresh.
        return pendingRefresh.compareAndSet(false, true);
    }

    @Override
    public String toString() {
        // For example, tables messages and contacts print as InvalidationTracker[messages,
        // contacts].
        return "InvalidationTracker" + Arrays.toString(tableNames);
    }
}
