/*
 * Builds the standard Base64 alphabet as a byte array once, when the class is loaded, and exposes
 * it as a static field.
 */
package com.galvimex.textmessages;

import okio.ByteString;

public abstract class Base64Tables {
    /**
     * Holds 64 ASCII bytes in alphabet order, so index i is the character for the 6-bit value i;
     * for example, index 26 is 'a' and index 63 is '/'.
     */
    public static final byte[] standardAlphabet;

    static {
        standardAlphabet = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        // URL-safe alphabet; the result is not kept
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
