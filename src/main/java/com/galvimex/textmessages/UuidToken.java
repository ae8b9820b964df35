/*
 * Creates a token with a new identifier made from a supplied UUID, with the dashes removed and all
 * letters in lowercase, giving 32 hex characters. The owner is the default scope, no callback is
 * set yet, and the index starts at -1.
 */
package com.galvimex.textmessages;

import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class UuidToken {
    public final DefaultScope owner;
    public final String uuid;
    public UuidCallback callback;
    public int index;
    public final Function0 uuidGenerator;

    public UuidToken() {
        DefaultScope defaultScope = DefaultScope.INSTANCE;
        UuidSupplier uuidSupplier = UuidSupplier.INSTANCE;
        this.owner = defaultScope;
        this.uuidGenerator = uuidSupplier;
        // uuidGenerator has to be assigned before this call, since generateUuid reads it.
        this.uuid = generateUuid();
        this.index = -1;
    }

    public final String generateUuid() {
        String uuidString = ((UUID) this.uuidGenerator.invoke()).toString();
        String replace = uuidString.replace("-", "");
        // Locale.ROOT makes the lowercasing independent of the device language.
        Locale locale = Locale.ROOT;
        String lowerCase = replace.toLowerCase(locale);
        return lowerCase;
    }
}
