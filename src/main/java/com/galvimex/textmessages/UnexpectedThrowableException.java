/*
 * Wraps any Throwable in an unchecked exception with a fixed message, keeping it as the cause.
 */
package com.galvimex.textmessages;

public final class UnexpectedThrowableException extends RuntimeException {
    public UnexpectedThrowableException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
