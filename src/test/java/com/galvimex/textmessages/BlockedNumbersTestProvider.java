/*
 * Keeps the numbers the app blocks in an in-memory table under BlockedNumberContract's authority.
 * The TableProvider base is given the table name, its column schema and the content URI to answer
 * on. register() installs a fresh, empty instance, so the app's ContentResolver calls on that
 * authority reach this table.
 */
package com.galvimex.textmessages;

import android.provider.BlockedNumberContract;

import org.robolectric.Robolectric;

/**
 * Android's blocked-numbers provider as far as the app uses it, for Robolectric, which has none:
 * the numbers the app blocks are rows of an in-memory table, queried and deleted by
 * original_number.
 */
public final class BlockedNumbersTestProvider extends SmsTestProviders.TableProvider {
    public BlockedNumbersTestProvider() {
        super("blocked", "_id INTEGER PRIMARY KEY AUTOINCREMENT, original_number TEXT, e164_number TEXT",
                BlockedNumberContract.BlockedNumbers.CONTENT_URI);
    }

    /** Registers an empty provider under BlockedNumberContract's authority. */
    public static void register() {
        Robolectric.setupContentProvider(BlockedNumbersTestProvider.class, BlockedNumberContract.AUTHORITY);
    }
}
