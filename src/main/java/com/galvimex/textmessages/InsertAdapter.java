/*
 * Builds the insert SQL for one Room entity table from the column definitions in
 * SchemaCallback.MSG_TABLES, and binds entity fields to it by position. createQuery joins three
 * parts: the table from tableOf, the backticked column names from columnsOf and a matching
 * placeholder list from valueList. bind then fills those placeholders through bindEntity. The
 * column order read from the schema must agree with the fixed bind order in bindEntity, or values
 * land in the wrong columns.
 */
package com.galvimex.textmessages;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvimex.textmessages.model.ContactEntity;
import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.model.ScheduledMsg;
import com.galvimex.textmessages.model.StarredMsg;

/**
 * Room insert statement for one of MsgDB's entities. kind picks the table and what a row that is
 * already there does: 2 SMSmsgModel, 3 MessageEach kept as it is, 4 MessageEach, 5 StarredMsg,
 * 6 ScheduledMsg and 7 contacts replace it. The static helpers hold each table's columns and
 * bind an entity to them, in that order; UpsertAdapter uses them too.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * The flag only tells this constructor apart from the two-argument one.
     */
    public InsertAdapter(RoomDatabase database, int kind, boolean flag) {
        this(database, kind);
    }

    @Override
    protected String createQuery() {
        // Example: kind 5 gives INSERT OR REPLACE INTO `StarredMsg` (its columns) VALUES
        // (nullif(?,0),?,...), with one placeholder per column. Only kind 3 uses OR IGNORE, so
        // there an existing MessageEach row with the same key is kept.
        String table = tableOf(kind);
        return (kind == 3 ? "INSERT OR IGNORE INTO `" : "INSERT OR REPLACE INTO `") + table + "` ("
                + columnList(table) + ") VALUES (" + valueList(table) + ")";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        bindEntity(statement, entity);
    }

    static String tableOf(int kind) {
        // Kinds 3 and 4 share the MessageEach table and differ only in how a conflict is handled;
        // any other kind throws, and that surfaces when the query is first built.
        switch (kind) {
            case 2:
                return "SMSmsgModel";
            case 3:
            case 4:
                return "MessageEach";
            case 5:
                return "StarredMsg";
            case 6:
                return "ScheduledMsg";
            case 7:
                return "contacts";
            default:
                throw new IllegalArgumentException("No table for kind " + kind);
        }
    }

    static String[] columnsOf(String table) {
        // Each definition row holds the table name at 0 and further pieces after it; only the
        // pieces that start with a backtick count as columns.
        for (String[] definition : SchemaCallback.MSG_TABLES) {
            if (definition[0].equals(table)) {
                // Sized for the worst case, where every piece is a column, then trimmed to count
                // below.
                String[] columns = new String[definition.length - 1];
                int count = 0;
                for (int i = 1; i < definition.length; i++) {
                    if (definition[i].startsWith("`")) {
                        // Keeps the quoted name up to its closing backtick, so a piece starting
                        // with `address` yields `address` with both backticks.
                        columns[count++] = definition[i].substring(0, definition[i].indexOf('`', 1) + 1);
                    }
                }
                String[] result = new String[count];
                System.arraycopy(columns, 0, result, 0, count);
                return result;
            }
        }
        throw new IllegalArgumentException("No table " + table);
    }

    static String columnList(String table) {
        return String.join(",", columnsOf(table));
    }

    /**
     * The generated key of the tables that have one is written as nullif(?,0), so an entity whose
     * key is still 0 gets a new row id.
     */
    static String valueList(String table) {
        // Contacts are keyed by the phone-number text that is bound first, so their first
        // placeholder stays a plain ?; a table with four columns otherwise gets nullif(?,0),?,?,?.
        StringBuilder values = new StringBuilder(table.equals("contacts") ? "?" : "nullif(?,0)");
        for (int i = 1; i < columnsOf(table).length; i++) {
            values.append(",?");
        }
        return values.toString();
    }

    /**
     * Binds every column of the entity's table from 1 on and returns the number bound.
     */
    static int bindEntity(SupportSQLiteStatement statement, Object entity) {
        // The type checks pick the table. Booleans are stored as 1 or 0, and each type's index 1
        // is the key that valueList wraps in nullif.
        if (entity instanceof SMSmsgModel) {
            SMSmsgModel sms = (SMSmsgModel) entity;
            statement.bindLong(1, sms.getCursorID());
            bindText(statement, 2, sms.getLastMessagebody());
            bindText(statement, 3, sms.getPhonenumber());
            bindText(statement, 4, sms.getPersonname());
            bindText(statement, 5, sms.getMsgread());
            bindText(statement, 6, sms.getMsgdate());
            bindText(statement, 7, sms.getThreadId());
            bindText(statement, 8, sms.getCondetailsid());
            bindText(statement, 9, sms.getId());
            statement.bindLong(10, sms.getType());
            statement.bindLong(11, sms.isArchived() ? 1 : 0);
            statement.bindLong(12, sms.isBlocked() ? 1 : 0);
            statement.bindLong(13, sms.isHeader() ? 1 : 0);
            bindText(statement, 14, sms.getPhoto());
            bindText(statement, 15, sms.getDraftMsg());
            statement.bindLong(16, sms.isPinned() ? 1 : 0);
            // The return value is the last index used, so a caller can bind more parameters after
            // the entity's columns.
            return 16;
        }
        if (entity instanceof MessageEach) {
            MessageEach message = (MessageEach) entity;
            statement.bindLong(1, message.getCursorIDMsg());
            bindText(statement, 2, message.getAddress());
            statement.bindLong(3, message.isAdded() ? 1 : 0);
            statement.bindLong(4, message.getDate());
            bindText(statement, 5, message.getBody());
            statement.bindLong(6, message.getMessageType());
            statement.bindLong(7, message.getStatus());
            statement.bindLong(8, message.isStarred() ? 1 : 0);
            bindText(statement, 9, message.getThreadid());
            statement.bindLong(10, message.getMessageId());
            return 10;
        }
        if (entity instanceof StarredMsg) {
            StarredMsg starred = (StarredMsg) entity;
            statement.bindLong(1, starred.getCursorIDMsg());
            bindText(statement, 2, starred.getSmsPhonenumber());
            bindText(statement, 3, starred.getSmsThreadid());
            statement.bindLong(4, starred.getMessageid());
            return 4;
        }
        if (entity instanceof ScheduledMsg) {
            ScheduledMsg scheduled = (ScheduledMsg) entity;
            statement.bindLong(1, scheduled.getCursorIDMsg());
            bindText(statement, 2, scheduled.getPhonenumber());
            bindText(statement, 3, scheduled.getMessage());
            // A null time is bound as SQL NULL instead of being unboxed, which would throw a
            // NullPointerException.
            if (scheduled.getTime() == null) {
                statement.bindNull(4);
            } else {
                statement.bindLong(4, scheduled.getTime());
            }
            statement.bindLong(5, scheduled.getGeneratecustomid());
            return 5;
        }
        // Any entity that is none of the types above is cast here, so an unexpected type throws
        // ClassCastException.
        ContactEntity contact = (ContactEntity) entity;
        bindText(statement, 1, contact.getPhoneNumber());
        bindText(statement, 2, contact.getName());
        return 2;
    }

    /**
     * Binds the entity's key, its table's first column, at index.
     */
    static void bindKey(SupportSQLiteStatement statement, int index, Object entity) {
        // Binds the same value that bindEntity puts at 1, but at an index the caller chooses; a
        // type outside the five falls through to the final cast and throws ClassCastException.
        if (entity instanceof ContactEntity) {
            bindText(statement, index, ((ContactEntity) entity).getPhoneNumber());
        } else if (entity instanceof SMSmsgModel) {
            statement.bindLong(index, ((SMSmsgModel) entity).getCursorID());
        } else if (entity instanceof MessageEach) {
            statement.bindLong(index, ((MessageEach) entity).getCursorIDMsg());
        } else if (entity instanceof StarredMsg) {
            statement.bindLong(index, ((StarredMsg) entity).getCursorIDMsg());
        } else {
            statement.bindLong(index, ((ScheduledMsg) entity).getCursorIDMsg());
        }
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Null strings become SQL NULL, so an optional text field such as a missing draft is
        // stored as NULL.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
