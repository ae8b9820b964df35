/*
 * Stands in for Android's SMS, threads, contacts and call log providers so that Robolectric tests
 * can read and write them through a ContentResolver. register must run first: it fills the shared
 * contact map and creates each provider, and each new Sms or Calls provider closes its
 * predecessor's in-memory database. Sms and Threads share one thread numbering, through
 * Sms.threadId and the static Sms.last, so a thread id handed out before any message exists is the
 * one later messages to that address get. insertSms is a shortcut that writes one row through the
 * Sms provider.
 */
package com.galvimex.textmessages;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Android's SMS, contacts and call log providers as far as the app reads them, for Robolectric,
 * which has none: {@link Sms} keeps messages in an in-memory SQLite table and gives each address a
 * thread id as the telephony provider does; {@link Threads} answers
 * Telephony.Threads.getOrCreateThreadId from the same threads; {@link Contacts} answers phone
 * lookups from a map; {@link Calls} keeps the calls logged.
 */
public final class SmsTestProviders {
    private SmsTestProviders() {
    }

    /** Registers the providers under their Android authorities; contacts maps numbers to names. */
    public static void register(Map<String, String> contacts) {
        // Clearing first makes the map hold exactly the given contacts, not those of an earlier
        // test as well.
        Contacts.NAMES.clear();
        Contacts.NAMES.putAll(contacts);
        // The Sms provider must be registered before Threads is queried, because Threads reads
        // Sms.last and finds no table before Sms.onCreate has run.
        Robolectric.setupContentProvider(Sms.class, "sms");
        Robolectric.setupContentProvider(Threads.class, "mms-sms");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(Calls.class, CallLog.AUTHORITY);
    }

    /**
     * Stores a message already marked read; with no thread_id given, Sms.insert files it in the
     * address's thread, and the returned uri ends in the new row's _id.
     */
    public static Uri insertSms(android.content.Context context, String address, String body, long date, int type) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, address);
        values.put(Telephony.Sms.BODY, body);
        values.put(Telephony.Sms.DATE, date);
        values.put(Telephony.Sms.TYPE, type);
        values.put(Telephony.Sms.READ, 1);
        return context.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
    }

    /**
     * The sms table backs query, update and delete, with the path narrowing the rows; the threads
     * table only remembers ids handed out to addresses that have no message yet.
     */
    public static final class Sms extends ContentProvider {
        /** The last provider's table, closed when a new provider replaces it. */
        private static SQLiteDatabase last;
        /**
         * Kept per instance as well as in last, so this provider always works on the table it
         * created.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            if (last != null) {
                last.close();
            }
            // An in-memory database, so every new provider starts with no messages and no threads.
            db = last = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                    + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0,"
                    + " seen INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER, subject TEXT, body TEXT,"
                    + " service_center TEXT, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0,"
                    + " creator TEXT)");
            db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY, address TEXT)");
            return true;
        }

        /** The box a path names (inbox, sent, ...) as its SMS type, or 0 for all; -1 for one message. */
        private static int box(Uri uri) {
            String segment = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
            switch (segment) {
                case "": return 0;
                case "inbox": return Telephony.Sms.MESSAGE_TYPE_INBOX;
                case "sent": return Telephony.Sms.MESSAGE_TYPE_SENT;
                case "draft": return Telephony.Sms.MESSAGE_TYPE_DRAFT;
                case "outbox": return Telephony.Sms.MESSAGE_TYPE_OUTBOX;
                // A numeric segment such as sms/5 names one message; any other unknown segment
                // falls back to all messages.
                default: return segment.matches("\\d+") ? -1 : 0;
            }
        }

        /** The column and value the path names: a thread's messages, a box's type, or one message's _id. */
        private static String[] own(Uri uri) {
            // A path like sms/conversations/7 gives {"thread_id", "7"}.
            if (uri.getPathSegments().size() == 2 && "conversations".equals(uri.getPathSegments().get(0))) {
                return new String[]{"thread_id", uri.getPathSegments().get(1)};
            }
            int box = box(uri);
            // For example, sms/inbox gives {"type", "1"}, sms/5 gives {"_id", "5"}, and plain sms
            // gives null, so the caller's selection is left alone.
            return box > 0 ? new String[]{"type", String.valueOf(box)} : box < 0 ? new String[]{"_id", uri.getPathSegments().get(0)} : null;
        }

        private static String where(Uri uri, String selection) {
            String[] own = own(uri);
            if (own == null) {
                return selection;
            }
            // With selection "read = ?" on sms/inbox this gives "(read = ?) AND type = ?"; the
            // parentheses keep an OR in the caller's selection from escaping the path's filter.
            return selection == null || selection.isEmpty() ? own[0] + " = ?" : "(" + selection + ") AND " + own[0] + " = ?";
        }

        /**
         * Adds the path's value as the last argument, matching the "?" that where appends last;
         * both must read the same uri or the placeholders and arguments fall out of step.
         */
        private static String[] whereArgs(Uri uri, String[] selectionArgs) {
            String[] own = own(uri);
            if (own == null) {
                return selectionArgs;
            }
            // With args {"0"} on sms/inbox the result is {"0", "1"}; with null args it is just
            // {"1"}.
            String[] args = Arrays.copyOf(selectionArgs == null ? new String[0] : selectionArgs, (selectionArgs == null ? 0 : selectionArgs.length) + 1);
            args[args.length - 1] = own[1];
            return args;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return db.query("sms", projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Works on a copy, so the caller's ContentValues is left unchanged.
            ContentValues row = new ContentValues(values);
            // A type given in the values wins over the box the path names.
            if (box(uri) > 0 && !row.containsKey(Telephony.Sms.TYPE)) {
                row.put(Telephony.Sms.TYPE, box(uri));
            }
            // A thread_id the caller supplies is stored as is; a row with no address gets no
            // thread.
            if (!row.containsKey(Telephony.Sms.THREAD_ID) && row.getAsString(Telephony.Sms.ADDRESS) != null) {
                row.put(Telephony.Sms.THREAD_ID, threadId(db, row.getAsString(Telephony.Sms.ADDRESS)));
            }
            // As Android's provider does, a message stored without a date is dated now.
            if (!row.containsKey(Telephony.Sms.DATE)) {
                row.put(Telephony.Sms.DATE, System.currentTimeMillis());
            }
            // The uri is always built on Telephony.Sms.CONTENT_URI, whatever box path the insert
            // came through.
            return ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, db.insert("sms", null, row));
        }

        /** The thread of the address: that of its messages, else one made for it before, else a new one. */
        static long threadId(SQLiteDatabase db, String address) {
            // The message rows come first in the union, so an address with messages keeps its
            // messages' thread even if the threads table also holds it.
            try (Cursor cursor = db.rawQuery("SELECT thread_id FROM sms WHERE address = ? UNION ALL"
                    + " SELECT _id FROM threads WHERE address = ? LIMIT 1", new String[]{address, address})) {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            }
            long id;
            // The new id is one past the highest id in either table, so ids never collide: with
            // thread 5 in sms and 3 in threads it is 6, and with both tables empty it is 1.
            try (Cursor cursor = db.rawQuery("SELECT MAX(IFNULL((SELECT MAX(thread_id) FROM sms), 0),"
                    + " IFNULL((SELECT MAX(_id) FROM threads), 0)) + 1", null)) {
                cursor.moveToFirst();
                id = cursor.getLong(0);
            }
            // Remembering the id here keeps a second call for the same address, before any message
            // is stored, from making another thread.
            ContentValues thread = new ContentValues();
            thread.put("_id", id);
            thread.put("address", address);
            db.insert("threads", null, thread);
            return id;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return db.update("sms", values, where(uri, selection), whereArgs(uri, selectionArgs));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return db.delete("sms", where(uri, selection), whereArgs(uri, selectionArgs));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /**
     * The mms-sms provider's threadID query, by which Telephony.Threads.getOrCreateThreadId finds
     * or makes the thread of its recipient.
     */
    public static final class Threads extends QueryOnly {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // getOrCreateThreadId sends its recipient as a query parameter on a uri ending in
            // threadID.
            String recipient = uri.getQueryParameter("recipient");
            // Any other uri, or one with no recipient, gets a null cursor.
            if (!"threadID".equals(uri.getLastPathSegment()) || recipient == null) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            // Returns a single _id row; the thread this creates is stored in the newest Sms table,
            // so a message inserted later for this recipient lands in it.
            cursor.addRow(new Object[]{Sms.threadId(Sms.last, recipient)});
            return cursor;
        }
    }

    /**
     * Contacts by phone number; answers ContactsContract.PhoneLookup queries and lists every
     * contact's phone (CommonDataKinds.Phone) by name.
     */
    public static final class Contacts extends QueryOnly {
        public static final Map<String, String> NAMES = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // With no projection a lookup returns _id and display_name.
            String[] columns = projection != null ? projection
                    : new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
            // The phone list takes the caller's projection as given, with its own default when
            // that is null.
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                return phones(projection);
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            // Any uri that is not a phone lookup gets an empty cursor with the requested columns.
            if (uri.toString().startsWith(ContactsContract.PhoneLookup.CONTENT_FILTER_URI.toString())) {
                String number = uri.getLastPathSegment();
                // The number must equal a map key exactly; no formatting is removed, so "+1 555"
                // and "1555" are different contacts.
                String name = NAMES.get(number);
                if (name != null) {
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        // The _id is the number's hash cut to 16 bits (0 to 65535), the same value
                        // phones gives for that number; columns other than _id and display_name
                        // are null.
                        row[i] = columns[i].equals(ContactsContract.PhoneLookup.DISPLAY_NAME) ? name
                                : columns[i].equals(ContactsContract.PhoneLookup._ID) ? (Object) (long) (number.hashCode() & 0xffff)
                                : null;
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        /** One row per contact's number, ordered by name: _id, display_name, data1 (the number), photo_uri. */
        private static Cursor phones(String[] projection) {
            // The order of this array matters: the row builder below tells the columns apart by
            // their index in it.
            String[] all = {ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : all);
            // Names sort without regard to case, so "bob" comes before "Carol".
            NAMES.entrySet().stream().sorted(Map.Entry.comparingByValue(String.CASE_INSENSITIVE_ORDER)).forEach(contact -> {
                String[] columns = cursor.getColumnNames();
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // photo_uri, and any column not among the four, is always null.
                    row[i] = columns[i].equals(all[0]) ? (Object) (long) (contact.getKey().hashCode() & 0xffff)
                            : columns[i].equals(all[1]) ? contact.getValue()
                            : columns[i].equals(all[2]) ? contact.getKey()
                            : null;
                }
                cursor.addRow(row);
            });
            return cursor;
        }
    }

    /** The phone's call log: the calls logged to it. */
    public static final class Calls extends TableProvider {
        public Calls() {
            // Each call row carries a number, a date, a duration and a type; the row id is
            // assigned by SQLite.
            super("calls", "_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER, duration INTEGER, type INTEGER",
                    CallLog.Calls.CONTENT_URI);
        }
    }

    /**
     * A provider of one table in an in-memory SQLite database; a new one closes the table the last
     * one of its class kept.
     */
    abstract static class TableProvider extends ContentProvider {
        /**
         * Keyed by the concrete class, so creating one kind of provider closes only the older
         * database of that same kind.
         */
        private static final Map<Class<?>, SQLiteDatabase> LAST = new HashMap<>();
        private final String table;
        private final String columns;
        private final Uri contentUri;
        private SQLiteDatabase db;

        TableProvider(String table, String columns, Uri contentUri) {
            this.table = table;
            this.columns = columns;
            this.contentUri = contentUri;
        }

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The new database is recorded before the old one is closed, so the map never points
            // at a closed database.
            SQLiteDatabase last = LAST.put(getClass(), db);
            if (last != null) {
                last.close();
            }
            // table and columns are pasted into the SQL as given by the subclass's constructor.
            db.execSQL("CREATE TABLE " + table + " (" + columns + ")");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The uri's path is ignored, so query, update and delete always act on the whole
            // table, narrowed only by the selection.
            return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // SQLiteDatabase.insert returns -1 when the row cannot be stored, and that -1 then
            // ends the returned uri.
            return ContentUris.withAppendedId(contentUri, db.insert(table, null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return db.update(table, values, selection, selectionArgs);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return db.delete(table, selection, selectionArgs);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** A provider that only answers queries: it keeps nothing, so it takes and changes no rows. */
    abstract static class QueryOnly extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
