/*
 * Kotlin Function0 singleton whose invoke returns a fresh random version 4 UUID on every call.
 */
package com.galvimex.textmessages;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a new random UUID on each call.
 */
public final class UuidSupplier implements Function0 {
    public static final UuidSupplier INSTANCE = new UuidSupplier();

    @Override
    public Object invoke() {
        return UUID.randomUUID();
    }
}
