/*
 * An immutable pair of long values, start and end, set at construction.
 */
package com.galvimex.textmessages;

public final class TimeSpan {
    public final long start;
    public final long end;

    public TimeSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
