/*
 * Signals a read past the end of the input, as an IOException, so callers handle it with other I/O
 * failures.
 */
package com.galvimex.textmessages;

import java.io.IOException;

/**
 * Thrown by a ByteReader asked for more bytes than its source has left.
 */
public final class EndOfDataException extends IOException {
    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
