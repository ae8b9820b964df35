/*
 * A checked exception, so every caller of a decode must catch or declare it; the second
 * constructor keeps the underlying failure as its cause.
 */
package com.galvimex.textmessages;

/**
 * Input that a Deserializer could not decode.
 */
public class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
