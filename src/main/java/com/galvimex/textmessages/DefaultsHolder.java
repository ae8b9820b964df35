package com.galvimex.textmessages;

/**
 * Holds the shared CoroutineContext2 instance.
 */
public final class DefaultsHolder {
    public static final CoroutineContext2 defaultInstance = CoroutineContext2.INSTANCE;

    private DefaultsHolder() {
    }
}
