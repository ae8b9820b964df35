/*
 * Single-method contract that turns a value into an Object result, given a Kotlin Continuation.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.Continuation;

public interface Decoder {
    public abstract Object decode(Object value, Continuation $continuation);
}
