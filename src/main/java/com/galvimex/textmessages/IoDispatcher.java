package com.galvimex.textmessages;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher for blocking database and file work.
 */
public final class IoDispatcher {
    public static final CoroutineDispatcher instance = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
