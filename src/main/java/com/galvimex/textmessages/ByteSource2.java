/*
 * Declares the read operations a byte source offers on top of okio's Source, from single bytes and
 * numbers to byte strings, text and lines, plus access to its Buffer and an InputStream view. Only
 * the methods marked with EOFException declare it as a checked exception; the rest declare none.
 */
package com.galvimex.textmessages;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Source;

/**
 * Implementations must meet both okio's Source and NIO's ReadableByteChannel, so they also supply
 * read(ByteBuffer), isOpen and close.
 */
public interface ByteSource2 extends Source, ReadableByteChannel {
    ByteString readByteString();

    void require(long j) throws EOFException;

    Buffer buffer();

    Buffer peekBuffer();

    ByteString readByteStringCount(long j) throws EOFException;

    boolean request(long j);

    String readUtf8Line() throws EOFException;

    boolean exhausted();

    long readAllTo(Buffer buffer2);

    byte[] readByteArray();

    int readIntLe() throws EOFException;

    long indexOfByteString(ByteString byteString);

    long readLongLe() throws EOFException;

    String readUtf8(long j) throws EOFException;

    void skip(long j) throws EOFException;

    long readDecimalLong() throws EOFException;

    int select(Options options);

    String readString(Charset charset);

    InputStream inputStream();

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;
}
