/*
 * Builds the Room database once, on the first getInstance call, and returns that same object
 * afterwards; callers reach stored messages through its DAO.
 */
package com.galvimex.textmessages.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galvimex.textmessages.MessageDao;

public abstract class MsgDB extends RoomDatabase {
    public static MsgDB instance;

    public static synchronized MsgDB getInstance(Context context) {
        if (instance == null) {
            // Uses the application context, so the cached instance does not keep the caller's
            // activity alive.
            RoomDatabase.Builder<MsgDB> builder = Room.databaseBuilder(context.getApplicationContext(), MsgDB.class, "TextSmsDb1");
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }

    public abstract MessageDao getMessageDao();

}
