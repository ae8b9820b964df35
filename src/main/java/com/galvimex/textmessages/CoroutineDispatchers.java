package com.galvimex.textmessages;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The shared coroutine dispatchers: defaultDispatcher for CPU work, IO for blocking work.
 */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final CoroutineDispatcher IO = Dispatchers.getIO();

    private CoroutineDispatchers() {
    }
}
