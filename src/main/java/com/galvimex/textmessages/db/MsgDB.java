package com.galvimex.textmessages.db;

import android.content.Context;

import com.galvimex.textmessages.DatabaseBase;
import com.galvimex.textmessages.DatabaseBuilder;
import com.galvimex.textmessages.MessageDao;
import com.galvimex.textmessages.so;

/**
 * Holds the single database instance for the process; every caller shares the same one.
 */
public abstract class MsgDB extends DatabaseBase {
    public static MsgDB instance;

    /**
     * Synchronized so concurrent first callers build only one database. The application context
     * keeps the singleton from holding an Activity.
     */
    public static synchronized MsgDB getInstance(Context context) {
        if (instance == null) {
            DatabaseBuilder builder = so.createDatabaseBuilder(context.getApplicationContext(), MsgDB.class, "TextSmsDb1");
            // Lets DAO queries run on the main thread without the builder rejecting them.
            builder.allowMainThreadQueries = true;
            instance = (MsgDB) builder.build();
        }
        return instance;
    }

    public abstract MessageDao getMessageDao();

}
