/*
 * Holds the three values read from an end of central directory record. The long fields leave room
 * for zip64 counts and offsets.
 */
package com.galvimex.textmessages;

/**
 * A zip file's end of central directory record: how many entries the central directory has, where
 * it starts, and the length of the archive comment.
 */
public final class ZipEocdRecord {
    public final long count;
    public final long offset;
    public final int commentLength;

    public ZipEocdRecord(long count, long offset, int commentLength) {
        this.count = count;
        this.offset = offset;
        this.commentLength = commentLength;
    }
}
