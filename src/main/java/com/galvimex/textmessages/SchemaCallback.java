/*
 * Runs Room's open-helper steps for schema version 1 from table definitions held as data. Each
 * array row lists a table name followed by its column and constraint clauses. createAllTables and
 * dropAllTables build SQL from those rows, and onValidateSchema checks that every listed column
 * exists. onOpen hands the open connection to the RoomDatabase and starts its invalidation tracker
 * by reflection. The constructor overload chosen picks the table set, so MsgDB and CallEndDB never
 * see each other's tables.
 */
package com.galvimex.textmessages;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galvimex.textmessages.EndCall.database.CallEndDB;
import com.galvimex.textmessages.db.MsgDB;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Room's schema delegate for the app's two databases: creates, drops and checks the tables of
 * MsgDB (conversations, messages, starred and scheduled messages, contact names) or of CallEndDB
 * (reminders), picked by the database it is built for.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    /** Each row is a table name followed by its column definitions. */
    static final String[][] MSG_TABLES = {
            {"SMSmsgModel", "`cursorID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`lastMessagebody` TEXT",
                    "`phonenumber` TEXT", "`personname` TEXT", "`msgread` TEXT", "`msgdate` TEXT", "`threadId` TEXT",
                    "`condetailsid` TEXT", "`id` TEXT", "`type` INTEGER NOT NULL", "`isArchived` INTEGER NOT NULL",
                    "`isBlocked` INTEGER NOT NULL", "`isHeader` INTEGER NOT NULL", "`photo` TEXT", "`draftMsg` TEXT",
                    "`isPinned` INTEGER NOT NULL"},
            {"MessageEach", "`cursorIDMsg` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`address` TEXT",
                    "`isAdded` INTEGER NOT NULL", "`date` INTEGER NOT NULL", "`body` TEXT", "`messageType` INTEGER NOT NULL",
                    "`status` INTEGER NOT NULL", "`starred` INTEGER NOT NULL", "`threadid` TEXT", "`messageId` INTEGER NOT NULL"},
            {"StarredMsg", "`cursorIDMsg` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`smsPhonenumber` TEXT",
                    "`smsThreadid` TEXT", "`messageid` INTEGER NOT NULL"},
            {"ScheduledMsg", "`cursorIDMsg` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`phonenumber` TEXT",
                    "`message` TEXT", "`time` INTEGER", "`generatecustomid` INTEGER NOT NULL"},
            {"contacts", "`phoneNumber` TEXT NOT NULL", "`name` TEXT", "PRIMARY KEY(`phoneNumber`)"},
    };

    /**
     * Unlike the MsgDB tables, id here has no NOT NULL, so the column definitions must stay
     * exactly as written to match the entity Room expects.
     */
    static final String[][] CALL_END_TABLES = {
            {"reminders", "`id` INTEGER PRIMARY KEY AUTOINCREMENT", "`title` TEXT", "`date` TEXT", "`hour` TEXT",
                    "`minute` TEXT"},
    };

    public final RoomDatabase database;
    public final String[][] tables;

    public SchemaCallback(MsgDB database) {
        // The version passed to Room; a schema change needs a new version here together with
        // migrations.
        super(1);
        this.database = database;
        this.tables = MSG_TABLES;
    }

    public SchemaCallback(CallEndDB database) {
        super(1);
        this.database = database;
        this.tables = CALL_END_TABLES;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String[] table : tables) {
            // Example: the contacts row builds CREATE TABLE IF NOT EXISTS `contacts`
            // (`phoneNumber` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`phoneNumber`)).
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0]).append("` (");
            for (int i = 1; i < table.length; i++) {
                // Elements after the name are joined with ", ", so table-level clauses such as
                // PRIMARY KEY are written into the array alongside the columns.
                sql.append(i > 1 ? ", " : "").append(table[i]);
            }
            db.execSQL(sql.append(")").toString());
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String[] table : tables) {
            // IF EXISTS lets dropping run on a database where some tables were never created.
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    /**
     * Does what Room's generated delegate does on open: the database keeps the open connection and
     * its invalidation tracker starts watching the tables. Both members are protected in
     * RoomDatabase, so they are reached by reflection.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        try {
            Field field = RoomDatabase.class.getDeclaredField("mDatabase");
            field.setAccessible(true);
            // The connection must be stored before the tracker starts, because the tracker works
            // through this database.
            field.set(database, db);
            Method init = RoomDatabase.class.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase.class);
            init.setAccessible(true);
            init.invoke(database, db);
        } catch (ReflectiveOperationException e) {
            // Renaming either RoomDatabase member makes every open fail here, wrapped with the
            // database class name.
            throw new IllegalStateException("Cannot open " + database.getClass().getName(), e);
        }
    }

    /**
     * A table is valid when it exists with every column this schema defines.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String[] table : tables) {
            TableInfo found = TableInfo.read(db, table[0]);
            for (int i = 1; i < table.length; i++) {
                // Only entries starting with a backtick are columns; clauses like PRIMARY KEY(...)
                // are skipped.
                if (table[i].startsWith("`")) {
                    // Takes the text between the first two backticks, e.g. "`phoneNumber` TEXT NOT
                    // NULL" gives phoneNumber.
                    String column = table[i].substring(1, table[i].indexOf('`', 1));
                    // Only each column's presence is checked, not its type or nullability, and
                    // extra columns in the database are allowed.
                    if (!found.columns.containsKey(column)) {
                        // Validation stops at the first missing column and reports it as
                        // table(column) together with the table info actually found.
                        return new RoomOpenHelper.ValidationResult(false, table[0] + "(" + column + ").\n Found:\n" + found);
                    }
                }
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
