/*
 * Looks the UTF-8 charset up by name once and shares it, so callers need no lookup of their own.
 */
package com.galvimex.textmessages;

import java.nio.charset.Charset;

/**
 * Constants shared by the message runtime.
 */
public final class ProtoInternal {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private ProtoInternal() {
    }
}
