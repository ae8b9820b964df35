/*
 * Wraps a SupportSQLiteStatement and forwards every call to it unchanged. run, refresh and
 * executeDelete are extra names for execute and executeUpdateDelete. Bind indexes are 1-based as
 * in SQLite, and clearBindings resets all of them. Closing this object closes the wrapped
 * statement.
 */
package com.galvimex.textmessages;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled SQL statement of the app's databases, with the names its callers use for each kind
 * of execution.
 */
public class WorkTransaction implements SupportSQLiteStatement {
    public final SupportSQLiteStatement statement;

    public WorkTransaction(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** Runs a statement that returns nothing. */
    public void run() {
        statement.execute();
    }

    /** Runs an UPDATE and returns the number of rows changed. */
    public int refresh() {
        // Same call as executeDelete. The count is SQLite's changed-rows number, so 0 means no row
        // matched.
        return statement.executeUpdateDelete();
    }

    public int executeDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        // Gives the row id of the inserted row, or -1 when the insert failed.
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void close() throws java.io.IOException {
        statement.close();
    }
}
