/*
 * Room database declaration whose one accessor yields the ChatRepository data access object.
 */
package com.galvimex.textmessages.EndCall.database;

import androidx.room.RoomDatabase;

import com.galvimex.textmessages.ChatRepository;

public abstract class CallEndDB extends RoomDatabase {
    public abstract ChatRepository reminderDao();
}
