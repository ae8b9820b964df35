/*
 * Checked exception for chat failures, carrying a message and optionally an underlying cause.
 */
package com.galvimex.textmessages;

public final class ChatException extends Exception {
    public ChatException(String message) {
        super(message);
    }

    public ChatException(String message, Throwable cause) {
        super(message, cause);
    }
}
