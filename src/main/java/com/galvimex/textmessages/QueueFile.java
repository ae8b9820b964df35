/*
 * Keeps a first-in, first-out queue of byte records in one file used as a ring buffer. The file
 * starts with a 16-byte header, and each record is a 4-byte big-endian length followed by its
 * data. The header and the fields fileLength, elementCount, firstElement and lastElement mirror
 * each other: each change writes the header first and then updates the fields. New records go
 * after the last one and wrap from the end of the file back to offset 16. When space runs out, the
 * file doubles in size and the wrapped part is moved so the records stay in order.
 */
package com.galvimex.textmessages;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class QueueFile implements Closeable {
    public static final Logger LOGGER = Logger.getLogger(QueueFile.class.getName());
    // 16-byte header: file length, element count, first element position, last element position.
    public final byte[] buffer = new byte[16];
    /**
     * Opened in "rwd" mode, so each write to the file's content reaches the device before the call
     * returns.
     */
    public final RandomAccessFile raf;
    /**
     * The logical ring size, which wrap and the wrapped reads and writes use as the point where
     * the ring turns back to offset 16.
     */
    public int fileLength;
    public int elementCount;
    /**
     * Holds the record's position and data length; it is IntPair.EMPTY when the queue is empty.
     */
    public IntPair firstElement;
    public IntPair lastElement;

    public QueueFile(File file) throws IOException {
        if (!file.exists()) {
            // The header is written to a temporary file, which is then renamed, so the real path
            // only ever appears with a complete header: 4096 bytes long, with no records.
            File tempFile = new File(file.getPath() + ".tmp");
            RandomAccessFile tempRaf = new RandomAccessFile(tempFile, "rwd");
            try {
                tempRaf.setLength(4096L);
                tempRaf.seek(0L);
                byte[] header = new byte[16];
                int[] values = {4096, 0, 0, 0};
                int offset = 0;
                for (int i = 0; i < 4; i++) {
                    writeInt(offset, header, values[i]);
                    offset += 4;
                }
                tempRaf.write(header);
            } finally {
                tempRaf.close();
            }
            if (!tempFile.renameTo(file)) {
                throw new IOException("Rename failed!");
            }
        }
        this.raf = new RandomAccessFile(file, "rwd");
        this.raf.seek(0L);
        this.raf.readFully(this.buffer);
        // A header length larger than the actual file means data is missing at the end, so opening
        // fails instead of reading past the end.
        if ((this.fileLength = readInt(0, this.buffer)) > this.raf.length()) {
            throw new IOException("File is truncated. Expected length: " + this.fileLength + ", Actual length: " + this.raf.length());
        }
        this.elementCount = readInt(4, this.buffer);
        int firstPosition = readInt(8, this.buffer);
        int lastPosition = readInt(12, this.buffer);
        this.firstElement = readElementAt(firstPosition);
        this.lastElement = readElementAt(lastPosition);
    }

    /**
     * Big-endian: masking with 0xff stops sign extension, so the bytes 00 00 10 00 read as 4096.
     */
    public static int readInt(int offset, byte[] bytes) {
        return ((bytes[offset] & 0xff) << 24) + ((bytes[offset + 1] & 0xff) << 16) + ((bytes[offset + 2] & 0xff) << 8) + (bytes[offset + 3] & 0xff);
    }

    public static void writeInt(int offset, byte[] bytes, int value) {
        bytes[offset] = (byte) (value >> 24);
        bytes[offset + 1] = (byte) (value >> 16);
        bytes[offset + 2] = (byte) (value >> 8);
        bytes[offset + 3] = (byte) value;
    }

    public final void add(byte[] data) throws IOException {
        int length = data.length;
        synchronized (this) {
            if (length < 0 || length > data.length) {
                throw new IndexOutOfBoundsException();
            }
            // Capacity is ensured first because growing can move lastElement, which the position
            // below depends on.
            ensureCapacity(length);
            boolean wasEmpty = isEmpty();
            int position;
            if (wasEmpty) {
                position = 16;
            } else {
                IntPair last = this.lastElement;
                // The next record starts after the last record's 4-byte prefix and its data. For
                // example, a last record at 16 with length 10 gives 30, wrapped if that is past
                // the end.
                position = wrap(last.first + 4 + last.second);
            }
            IntPair newLast = new IntPair(position, length);
            // The shared buffer holds the length prefix for now; writeHeader refills it afterward.
            writeInt(0, this.buffer, length);
            writeWrapped(position, this.buffer, 4);
            writeWrapped(position + 4, data, length);
            int firstPosition = wasEmpty ? position : this.firstElement.first;
            // The header is written before the fields change, so a failed write leaves the
            // in-memory state as it was.
            writeHeader(this.fileLength, this.elementCount + 1, firstPosition, position);
            this.lastElement = newLast;
            this.elementCount++;
            if (wasEmpty) {
                this.firstElement = newLast;
            }
        }
    }

    // Doubles the file until the element with its 4-byte length prefix fits.
    public final void ensureCapacity(int dataLength) throws IOException {
        // The 4 counts the record's length prefix.
        int needed = dataLength + 4;
        int remaining = this.fileLength - bytesUsed();
        if (remaining >= needed) {
            return;
        }
        int newLength = this.fileLength;
        do {
            // Each doubling adds the old length to the free space. With fileLength 4096 and 96
            // bytes free, a 200-byte record needs 204 bytes: one pass brings the free space to
            // 4192 and the file to 8192.
            remaining += newLength;
            newLength <<= 1;
        } while (remaining < needed);
        RandomAccessFile randomAccessFile = this.raf;
        randomAccessFile.setLength(newLength);
        // Forces the length change to disk before any data is moved into the new space.
        randomAccessFile.getChannel().force(true);
        IntPair last = this.lastElement;
        int endOfLast = wrap(last.first + 4 + last.second);
        // When the last record ends before the first one starts, the records wrap. The bytes
        // starting at offset 16 are copied to the old end of the file so they follow the tail in
        // order.
        if (endOfLast < this.firstElement.first) {
            // Move the wrapped part of the ring behind the old end of the file.
            FileChannel channel = randomAccessFile.getChannel();
            // transferTo writes at the channel's current position, which is set here to the old
            // end of the file.
            channel.position(this.fileLength);
            endOfLast -= 4;
            long count = endOfLast;
            if (channel.transferTo(16L, count, channel) != count) {
                throw new AssertionError("Copied insufficient number of bytes!");
            }
        }
        int lastPosition = this.lastElement.first;
        int firstPosition = this.firstElement.first;
        if (lastPosition < firstPosition) {
            // The last record sat in the wrapped part, so it moves by the old length minus the
            // header. With fileLength 4096, position 40 becomes 4120.
            int newLastPosition = this.fileLength + lastPosition - 16;
            writeHeader(newLength, this.elementCount, firstPosition, newLastPosition);
            this.lastElement = new IntPair(newLastPosition, this.lastElement.second);
        } else {
            writeHeader(newLength, this.elementCount, firstPosition, lastPosition);
        }
        // Updated last because wrap, used above, must still see the old length.
        this.fileLength = newLength;
    }

    public final synchronized boolean isEmpty() {
        return this.elementCount == 0;
    }

    /**
     * Walks the records from the first, reading each length prefix, and passes the visitor a
     * stream over the record together with its length.
     */
    public final synchronized void forEach(ElementVisitor elementVisitor) throws IOException {
        int position = this.firstElement.first;
        for (int i = 0; i < this.elementCount; i++) {
            IntPair element = readElementAt(position);
            elementVisitor.visit(new ElementStream(this, element), element.second);
            position = wrap(element.first + 4 + element.second);
        }
    }

    public final IntPair readElementAt(int position) throws IOException {
        // Position 0 lies inside the header, so it can never be a record; it marks an empty queue.
        if (position == 0) {
            return IntPair.EMPTY;
        }
        RandomAccessFile randomAccessFile = this.raf;
        randomAccessFile.seek(position);
        return new IntPair(position, randomAccessFile.readInt());
    }

    public final void removeFirst() throws IOException {
        synchronized (this) {
            if (isEmpty()) {
                throw new NoSuchElementException();
            }
            // Removing the only record resets the header and shrinks a grown file back to 4096
            // bytes. The nested lock is reentrant, so it does not block.
            if (this.elementCount == 1) {
                synchronized (this) {
                    writeHeader(4096, 0, 0, 0);
                    this.elementCount = 0;
                    this.lastElement = this.firstElement = IntPair.EMPTY;
                    if (this.fileLength > 4096) {
                        RandomAccessFile randomAccessFile = this.raf;
                        randomAccessFile.setLength(4096);
                        randomAccessFile.getChannel().force(true);
                    }
                    this.fileLength = 4096;
                }
            } else {
                IntPair first = this.firstElement;
                // The next record follows the removed one. Its prefix is read with readWrapped
                // because the prefix can straddle the end of the file. The removed bytes are not
                // cleared; they become free space.
                int newFirstPosition = wrap(first.first + 4 + first.second);
                readWrapped(newFirstPosition, this.buffer, 0, 4);
                int length = readInt(0, this.buffer);
                writeHeader(this.fileLength, this.elementCount - 1, newFirstPosition, this.lastElement.first);
                this.elementCount--;
                this.firstElement = new IntPair(newFirstPosition, length);
            }
        }
    }

    public final void readWrapped(int position, byte[] bytes, int offset, int count) throws IOException {
        int start = wrap(position);
        int length = this.fileLength;
        RandomAccessFile randomAccessFile = this.raf;
        // A range that crosses the end is split in two. With fileLength 4096, reading 4 bytes at
        // 4094 takes 2 bytes there and 2 bytes from offset 16.
        if (start + count <= length) {
            randomAccessFile.seek(start);
            randomAccessFile.readFully(bytes, offset, count);
        } else {
            int beforeEnd = length - start;
            randomAccessFile.seek(start);
            randomAccessFile.readFully(bytes, offset, beforeEnd);
            randomAccessFile.seek(16L);
            randomAccessFile.readFully(bytes, offset + beforeEnd, count - beforeEnd);
        }
    }

    public final void writeWrapped(int position, byte[] bytes, int count) throws IOException {
        int start = wrap(position);
        int length = this.fileLength;
        RandomAccessFile randomAccessFile = this.raf;
        if (start + count <= length) {
            randomAccessFile.seek(start);
            randomAccessFile.write(bytes, 0, count);
        } else {
            int beforeEnd = length - start;
            randomAccessFile.seek(start);
            randomAccessFile.write(bytes, 0, beforeEnd);
            randomAccessFile.seek(16L);
            randomAccessFile.write(bytes, beforeEnd, count - beforeEnd);
        }
    }

    public final int bytesUsed() {
        // An empty queue still uses the 16-byte header.
        if (this.elementCount == 0) {
            return 16;
        }
        IntPair last = this.lastElement;
        int lastPosition = last.first;
        int firstPosition = this.firstElement.first;
        // Without wrapping: the span from the first record to the end of the last, plus the
        // header. First at 16, last at 30 with length 10 gives 30-16+4+10+16=44.
        if (lastPosition >= firstPosition) {
            return lastPosition - firstPosition + 4 + last.second + 16;
        }
        lastPosition += 4;
        // When wrapped, the last record's absolute end already includes the header bytes, and the
        // tail from the first record to the end of the file is added. With fileLength 4096, first
        // at 4000 and last at 20 with length 10, that gives 24+10+96=130.
        return lastPosition + last.second + this.fileLength - firstPosition;
    }

    public final void writeHeader(int length, int count, int firstPosition, int lastPosition) throws IOException {
        int[] values = {length, count, firstPosition, lastPosition};
        int offset = 0;
        for (int i = 0; i < 4; i++) {
            writeInt(offset, this.buffer, values[i]);
            offset += 4;
        }
        RandomAccessFile randomAccessFile = this.raf;
        randomAccessFile.seek(0L);
        randomAccessFile.write(this.buffer);
    }

    // Maps a position past the end of the file back to just after the header.
    public final int wrap(int position) {
        // Handles a single lap only. With fileLength 4096, position 4100 maps to 20.
        int length = this.fileLength;
        return position < length ? position : (position + 16) - length;
    }

    @Override
    public final synchronized void close() throws IOException {
        this.raf.close();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(QueueFile.class.getSimpleName());
        sb.append("[fileLength=");
        sb.append(this.fileLength);
        sb.append(", size=");
        sb.append(this.elementCount);
        sb.append(", first=");
        sb.append(this.firstElement);
        sb.append(", last=");
        sb.append(this.lastElement);
        sb.append(", element lengths=[");
        // A read error is logged, and the text built so far is still returned.
        try {
            forEach(new StringBuilderWriter(sb));
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "read error", e);
        }
        return sb.append("]]").toString();
    }
}
