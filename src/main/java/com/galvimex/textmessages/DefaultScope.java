/*
 * A singleton key: INSTANCE and KEY are the same object, so either one finds the same entry in a
 * context.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.CoroutineContext;

/**
 * The key under which a coroutine context holds its job (a CallbackHolder). The one instance is
 * also the default owner of a UuidToken.
 */
public final class DefaultScope implements CoroutineContext.Key {
    public static final DefaultScope INSTANCE = new DefaultScope();
    public static final DefaultScope KEY = INSTANCE;

    private DefaultScope() {
    }
}
