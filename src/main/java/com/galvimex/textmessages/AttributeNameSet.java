/*
 * Serves two separate uses from one type. indexOf searches an immutable name list front to back,
 * and getAll runs a Room query for a work request's tags. Instances made by of carry no database,
 * and instances made from a database carry an empty name list, so indexOf on them returns -1.
 */
package com.galvimex.textmessages;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

/**
 * Two small lookups in one class: a fixed set of names to match keys against (of), and the tags
 * of a work request read from a work database (getAll).
 */
public final class AttributeNameSet {
    public final String[] names;
    public final RoomDatabase database;

    private AttributeNameSet(String[] names, RoomDatabase database) {
        this.names = names;
        this.database = database;
    }

    public AttributeNameSet(RoomDatabase database) {
        this(new String[0], database);
    }

    public static AttributeNameSet of(String... names) {
        // Cloned so that later writes to the caller's array do not change the set.
        return new AttributeNameSet(names.clone(), null);
    }

    /** The position of name in the set, or -1. */
    public int indexOf(String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The tags of the work request with id workSpecId. */
    public ArrayList getAll(String workSpecId) {
        // Takes one bind argument, the work_spec_id; because of DISTINCT, a tag stored twice comes
        // back once.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        query.bindString(1, workSpecId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            ArrayList tags = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return tags;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
