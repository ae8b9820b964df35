package com.galvimex.textmessages;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Telephony;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/**
 * Android's SMS and contacts providers as far as the app reads them, for Robolectric, which has
 * none: {@link Sms} keeps messages in an in-memory SQLite table and gives each address a thread
 * id as the telephony provider does; {@link Contacts} answers phone lookups from a map.
 */
public final class SmsTestProviders {
    private SmsTestProviders() {
    }

    /** Registers both providers under their Android authorities; contacts maps numbers to names. */
    public static void register(Map<String, String> contacts) {
        Contacts.NAMES.clear();
        Contacts.NAMES.putAll(contacts);
        Robolectric.setupContentProvider(Sms.class, "sms");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    public static Uri insertSms(android.content.Context context, String address, String body, long date, int type) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, address);
        values.put(Telephony.Sms.BODY, body);
        values.put(Telephony.Sms.DATE, date);
        values.put(Telephony.Sms.TYPE, type);
        values.put(Telephony.Sms.READ, 1);
        return context.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
    }

    public static final class Sms extends ContentProvider {
        /** The last provider's table, closed when a new provider replaces it. */
        private static SQLiteDatabase last;
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            if (last != null) {
                last.close();
            }
            db = last = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                    + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0,"
                    + " seen INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER, subject TEXT, body TEXT,"
                    + " service_center TEXT, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0,"
                    + " creator TEXT)");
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
                default: return segment.matches("\\d+") ? -1 : 0;
            }
        }

        private static String where(Uri uri, String selection) {
            int box = box(uri);
            String own = box > 0 ? "type = " + box : box < 0 ? "_id = " + Long.parseLong(uri.getPathSegments().get(0)) : null;
            if (own == null) {
                return selection;
            }
            return selection == null || selection.isEmpty() ? own : "(" + selection + ") AND " + own;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return db.query("sms", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            if (box(uri) > 0 && !row.containsKey(Telephony.Sms.TYPE)) {
                row.put(Telephony.Sms.TYPE, box(uri));
            }
            if (!row.containsKey(Telephony.Sms.THREAD_ID) && row.getAsString(Telephony.Sms.ADDRESS) != null) {
                row.put(Telephony.Sms.THREAD_ID, threadId(row.getAsString(Telephony.Sms.ADDRESS)));
            }
            return ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, db.insert("sms", null, row));
        }

        private long threadId(String address) {
            try (Cursor cursor = db.rawQuery("SELECT thread_id FROM sms WHERE address = ? LIMIT 1", new String[]{address})) {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            }
            try (Cursor cursor = db.rawQuery("SELECT IFNULL(MAX(thread_id), 0) + 1 FROM sms", null)) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return db.update("sms", values, where(uri, selection), selectionArgs);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return db.delete("sms", where(uri, selection), selectionArgs);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** Contacts by phone number; answers ContactsContract.PhoneLookup queries. */
    public static final class Contacts extends ContentProvider {
        public static final Map<String, String> NAMES = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String[] columns = projection != null ? projection
                    : new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
            MatrixCursor cursor = new MatrixCursor(columns);
            if (uri.toString().startsWith(ContactsContract.PhoneLookup.CONTENT_FILTER_URI.toString())) {
                String number = uri.getLastPathSegment();
                String name = NAMES.get(number);
                if (name != null) {
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        row[i] = columns[i].equals(ContactsContract.PhoneLookup.DISPLAY_NAME) ? name
                                : columns[i].equals(ContactsContract.PhoneLookup._ID) ? (Object) (long) (number.hashCode() & 0xffff)
                                : null;
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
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
