/*
 * The contract BufferReader implements for its big-endian unsigned reads and its clamped raw reads
 * and skips.
 */
package com.galvimex.textmessages;

/**
 * Reads big-endian unsigned values and raw bytes from a source, and skips ahead in it.
 */
public interface ByteReader {
    int readBytes(int length, byte[] destination);

    short readUnsignedByte() throws EndOfDataException;

    int readUnsignedShort() throws EndOfDataException;

    long skipBytes(long count);
}
