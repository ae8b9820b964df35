package com.galvimex.textmessages;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * A byte source that is also a NIO channel. Count-taking reads declare EOFException for input that
 * ends early. request and exhausted report what input remains through their return values.
 */
public interface ByteSource2 extends ReadSource, ReadableByteChannel {
    ImmutableBytes readByteString();

    void require(long j) throws EOFException;

    Buffer2 buffer();

    Buffer2 peekBuffer();

    ImmutableBytes readByteStringCount(long j) throws EOFException;

    boolean request(long j);

    String readUtf8Line() throws EOFException;

    boolean exhausted();

    long readAllTo(Buffer2 buffer2);

    byte[] readByteArray();

    int readIntLe() throws EOFException;

    long indexOfByteString(ImmutableBytes byteString);

    long readLongLe() throws EOFException;

    String readUtf8(long j) throws EOFException;

    void skip(long j) throws EOFException;

    long readDecimalLong() throws EOFException;

    int select(SelectOptions options);

    String readString(Charset charset);

    InputStream inputStream();

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;
}
