/*
 * SharedSQLiteStatement subclass whose kind selects one of nine fixed update or delete statements
 * on the message tables. Room compiles each statement once and reuses it, so callers acquire it,
 * bind its parameters, execute it and release it.
 */
package com.galvimex.textmessages;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * One of MessageDao's reusable update and delete statements; kind picks the SQL. Every statement
 * takes its values as parameters, bound by the caller in the order the SQL names them.
 */
public final class DaoStatement extends SharedSQLiteStatement {
    public final int kind;

    public DaoStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // createQuery is called only when the statement is first compiled, so an unknown kind
        // fails at first use rather than at construction.
        switch (kind) {
            case 0:
                // In the UPDATE statements the new value is bound first (index 1) and the row key
                // second (index 2).
                return "UPDATE SMSmsgModel SET isArchived = ? WHERE id = ?";
            case 1:
                return "UPDATE SMSmsgModel SET isBlocked = ? WHERE id = ?";
            case 2:
                // threadid and threadId name the same column, because SQLite column names are
                // case-insensitive.
                return "DELETE FROM MessageEach WHERE threadid = ?";
            case 3:
                return "DELETE FROM SMSmsgModel WHERE threadId = ?";
            case 4:
                return "DELETE FROM ScheduledMsg WHERE phonenumber = ?";
            case 5:
                return "UPDATE MessageEach SET starred = ? WHERE messageId = ?";
            case 6:
                return "UPDATE SMSmsgModel SET isPinned = ? WHERE id = ?";
            case 7:
                return "DELETE FROM StarredMsg WHERE messageid = ?";
            case 8:
                return "DELETE FROM contacts WHERE phoneNumber = ?";
            default:
                throw new IllegalArgumentException("No statement for kind " + kind);
        }
    }
}
