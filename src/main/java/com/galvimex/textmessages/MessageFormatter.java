/*
 * Plain string concatenation with no separator; a null part appears as the text "null".
 */
package com.galvimex.textmessages;

/**
 * Joins parts of a message.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String text, String suffix) {
        return text + suffix;
    }
}
