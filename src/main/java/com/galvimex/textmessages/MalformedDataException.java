/*
 * Checked exception that carries a message describing the data that could not be parsed.
 */
package com.galvimex.textmessages;

/**
 * Recorded data that cannot be parsed.
 */
public class MalformedDataException extends Exception {
    public MalformedDataException(String message) {
        super(message);
    }
}
