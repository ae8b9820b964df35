package com.galvimex.textmessages;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BlockedNumberContract;

import org.robolectric.Robolectric;

/**
 * Android's blocked-numbers provider as far as the app uses it, for Robolectric, which has none:
 * the numbers the app blocks are rows of an in-memory table, queried and deleted by
 * original_number.
 */
public final class BlockedNumbersTestProvider extends ContentProvider {
    private static SQLiteDatabase last;
    private SQLiteDatabase db;

    /** Registers an empty provider under BlockedNumberContract's authority. */
    public static void register() {
        Robolectric.setupContentProvider(BlockedNumbersTestProvider.class, BlockedNumberContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        if (last != null) {
            last.close();
        }
        db = last = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY AUTOINCREMENT, original_number TEXT, e164_number TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("blocked", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(BlockedNumberContract.BlockedNumbers.CONTENT_URI, db.insert("blocked", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("blocked", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("blocked", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
