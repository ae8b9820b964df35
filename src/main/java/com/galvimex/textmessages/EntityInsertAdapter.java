/*
 * Room adapter that writes Preference rows, replacing any row with the same key. createQuery
 * supplies the statement, and bind fills in each row's values.
 */
package com.galvimex.textmessages;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

/**
 * Room insert statement of WorkManager's key-value Preference table (kind 10): a key's row is
 * replaced by the newer value.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Preference> {
    public final int kind;

    /**
     * The flag only tells this constructor apart from other adapters' constructors.
     */
    public EntityInsertAdapter(RoomDatabase database, int kind, boolean flag) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Preference preference) {
        // Parameter indexes are 1-based and follow the query's column order: key first, then
        // long_value.
        statement.bindString(1, preference.getKey());
        // A missing value is stored as SQL NULL, since unboxing null would throw.
        if (preference.getValue() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, preference.getValue());
        }
    }
}
