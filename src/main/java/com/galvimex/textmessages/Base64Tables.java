package com.galvimex.textmessages;

public abstract class Base64Tables {
    public static final byte[] standardAlphabet;

    static {
        ByteStringCompanion companion = ByteStringCompanion.INSTANCE;
        // Index i maps the 6-bit value i to its character, for example 0 to 'A' and 63 to '/'.
        standardAlphabet = ByteStrings.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        // URL-safe alphabet; the result is not kept
        ByteStrings.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
