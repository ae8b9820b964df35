package com.galvimex.textmessages.EndCall.database;

import com.galvimex.textmessages.ChatRepository;
import com.galvimex.textmessages.DatabaseBase;

/**
 * Abstract database whose only accessor is reminderDao, returning the repository bound to this
 * database.
 */
public abstract class CallEndDB extends DatabaseBase {
    public abstract ChatRepository reminderDao();
}
