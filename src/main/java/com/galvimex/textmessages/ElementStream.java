/*
 * Reads through the QueueFile's readWrapped and wrap, so a read that passes the end of the file
 * continues at its start. remaining counts down to zero, after which reads return -1.
 */
package com.galvimex.textmessages;

import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes of one QueueFile element, read from the file in place (wrapping around its end).
 */
public final class ElementStream extends InputStream {
    public final QueueFile queueFile;
    public int position;
    public int remaining;

    public ElementStream(QueueFile queueFile, IntPair element) {
        this.queueFile = queueFile;
        // The data begins four bytes after the element's position, and wrap keeps that offset
        // inside the file.
        this.position = queueFile.wrap(element.first + 4);
        this.remaining = element.second;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // ORing offset and length tests both for a negative value in one check.
        if ((offset | length) < 0 || length > buffer.length - offset) {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (this.remaining <= 0) {
            return -1;
        }
        // A read never passes the end of the element: asking for 100 bytes with 30 left returns
        // 30.
        if (length > this.remaining) {
            length = this.remaining;
        }
        this.queueFile.readWrapped(this.position, buffer, offset, length);
        this.position = this.queueFile.wrap(this.position + length);
        this.remaining -= length;
        return length;
    }

    @Override
    public int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        byte[] one = new byte[1];
        this.queueFile.readWrapped(this.position, one, 0, 1);
        this.position = this.queueFile.wrap(this.position + 1);
        this.remaining--;
        return one[0] & 0xFF;
    }
}
