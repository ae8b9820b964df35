/*
 * Builds a Room EntityUpsertionAdapter from an insert adapter and an update adapter for the table
 * that kind selects, and upsert hands the entity to it. Both SQL strings and all the bindings come
 * from InsertAdapter, looked up by table name. The update statement binds every column first and
 * then the key, in the slot after the last column.
 */
package com.galvimex.textmessages;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room upsert for one of MsgDB's entities: the row is inserted, and when its key is already taken
 * the existing row is updated instead. kind picks the table: 3 SMSmsgModel, 4 contacts,
 * 5 MessageEach, 6 StarredMsg, 7 ScheduledMsg.
 */
public final class UpsertAdapter {
    public final int kind;
    public final EntityUpsertionAdapter<Object> adapter;

    public UpsertAdapter(RoomDatabase database, int kind) {
        this.kind = kind;
        // tableOf runs first, so an unknown kind throws IllegalArgumentException before any
        // adapter is built; the name is final so both inner classes can use it.
        final String table = tableOf(kind);
        EntityInsertionAdapter<Object> insert = new EntityInsertionAdapter<Object>(database) {
            @Override
            protected String createQuery() {
                return "INSERT INTO `" + table + "` (" + InsertAdapter.columnList(table) + ") VALUES ("
                        + InsertAdapter.valueList(table) + ")";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                InsertAdapter.bindEntity(statement, entity);
            }
        };
        EntityDeletionOrUpdateAdapter<Object> update = new EntityDeletionOrUpdateAdapter<Object>(database) {
            @Override
            protected String createQuery() {
                String[] columns = InsertAdapter.columnsOf(table);
                StringBuilder sql = new StringBuilder("UPDATE OR ABORT `").append(table).append("` SET ");
                for (int i = 0; i < columns.length; i++) {
                    // A comma goes before every column but the first; for columns a, b and c the
                    // SQL reads UPDATE OR ABORT `t` SET a = ?,b = ?,c = ? WHERE a = ?.
                    sql.append(i > 0 ? "," : "").append(columns[i]).append(" = ?");
                }
                // columns[0] is treated as the key that the WHERE clause matches.
                return sql.append(" WHERE ").append(columns[0]).append(" = ?").toString();
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // The value bindEntity returns is taken as the number of placeholders it filled,
                // so with 3 columns the key is bound at index 4, the WHERE placeholder.
                int count = InsertAdapter.bindEntity(statement, entity);
                InsertAdapter.bindKey(statement, count + 1, entity);
            }
        };
        this.adapter = new EntityUpsertionAdapter<>(insert, update);
    }

    public void upsert(Object entity) {
        // Room's upsertion adapter tries the insert first and runs the update only when the insert
        // fails on a unique constraint.
        adapter.upsert(entity);
    }

    static String tableOf(int kind) {
        switch (kind) {
            case 3:
                return "SMSmsgModel";
            case 4:
                return "contacts";
            case 5:
                return "MessageEach";
            case 6:
                return "StarredMsg";
            case 7:
                return "ScheduledMsg";
            default:
                throw new IllegalArgumentException("No table for kind " + kind);
        }
    }
}
