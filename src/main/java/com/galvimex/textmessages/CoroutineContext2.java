package com.galvimex.textmessages;

/**
 * Entry point to the coroutine dispatchers; its dispatchers are the fields of
 * CoroutineDispatchers.
 */
public final class CoroutineContext2 {
    public static final CoroutineContext2 INSTANCE = new CoroutineContext2();

    private CoroutineContext2() {
    }
}
