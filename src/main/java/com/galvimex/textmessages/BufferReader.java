/*
 * Decodes a recorded display list from a byte array, one value at a time. Every read starts at
 * position and moves it past what it consumed, so values must be read in the order they were
 * written. readInt is the base of the little-endian reads: readUnsignedInt, readFloat and readRect
 * all go through it. readPair splits a segment whose length the caller already knows into an
 * ImageKind and its text. The ByteReader methods handle the end of the data in two ways:
 * readUnsignedByte throws EndOfDataException, while readBytes and skipBytes clamp to what is left.
 */
package com.galvimex.textmessages;

import com.microsoft.clarity.models.display.common.IRect;

import java.nio.charset.StandardCharsets;

/**
 * Reads a recorded display list from a byte array, from position on. Numbers are little-endian;
 * the unsigned reads of ByteReader are big-endian, as that interface says.
 */
public class BufferReader implements ByteReader {
    /**
     * Held as Object and cast back by bytes() on every read; the constructor only ever stores a
     * byte[] here.
     */
    public final Object buffer;
    /**
     * Index of the next unread byte; it starts at 0 and every read and skip moves it.
     */
    public int position;

    public BufferReader(byte[] buffer) {
        this.buffer = buffer;
    }

    private byte[] bytes() {
        return (byte[]) this.buffer;
    }

    public int readInt() {
        byte[] b = bytes();
        int p = this.position;
        // The bounds are checked before position moves, so a failed read leaves position where it
        // was.
        if (p + 4 > b.length) {
            throw new IllegalStateException("Cannot read 4 bytes at " + p + " of " + b.length);
        }
        this.position = p + 4;
        // The lowest byte comes first: bytes 01 02 00 00 give 0x0201, which is 513.
        return (b[p] & 0xFF) | (b[p + 1] & 0xFF) << 8 | (b[p + 2] & 0xFF) << 16 | (b[p + 3] & 0xFF) << 24;
    }

    /** Four bytes as an unsigned number; compare the result with Integer.compareUnsigned. */
    public int readUnsignedInt() {
        // Returns the same bits as readInt, so a value above Integer.MAX_VALUE comes back
        // negative.
        return readInt();
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    /** The bounds left, top, right, bottom. */
    public IRect readRect() {
        // Java evaluates arguments left to right, so the four ints are read in the order left,
        // top, right, bottom.
        return new IRect(readInt(), readInt(), readInt(), readInt());
    }

    /**
     * A segment of length bytes: its first byte is the ImageKind's ordinal and the rest the UTF-8
     * text that goes with it.
     */
    public ValuePair readPair(int length) {
        byte[] b = bytes();
        int p = this.position;
        // length must at least cover the kind byte; a length of 1 gives empty text.
        if (length <= 0 || p + length > b.length) {
            throw new IllegalArgumentException("Cannot read " + length + " bytes at " + p);
        }
        ImageKind[] kinds = ImageKind.values();
        int ordinal = b[p] & 0xFF;
        // An ordinal past the known kinds maps to UNKNOWN instead of throwing.
        ImageKind kind = ordinal < kinds.length ? kinds[ordinal] : ImageKind.UNKNOWN;
        String text = new String(b, p + 1, length - 1, StandardCharsets.UTF_8);
        this.position = p + length;
        return new ValuePair(kind, text);
    }

    public void skip(int count) {
        // Unlike skipBytes, this does not check bounds; a later readInt past the end throws.
        this.position += count;
    }

    @Override
    public int readBytes(int length, byte[] destination) {
        byte[] b = bytes();
        // Clamped to the bytes that are left, so at the end of the data nothing is copied and 0 is
        // returned.
        int count = Math.max(0, Math.min(length, b.length - this.position));
        System.arraycopy(b, this.position, destination, 0, count);
        this.position += count;
        return count;
    }

    @Override
    public short readUnsignedByte() throws EndOfDataException {
        byte[] b = bytes();
        if (this.position >= b.length) {
            throw new EndOfDataException();
        }
        return (short) (b[this.position++] & 0xFF);
    }

    @Override
    public int readUnsignedShort() throws EndOfDataException {
        // The high byte comes first and the left call runs first: bytes 01 02 give 258.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public long skipBytes(long count) {
        // Clamped like readBytes; the int cast loses nothing, since the value is at most the array
        // length.
        long skipped = Math.max(0, Math.min(count, bytes().length - this.position));
        this.position += (int) skipped;
        return skipped;
    }
}
