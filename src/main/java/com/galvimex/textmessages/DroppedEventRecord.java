/*
 * Immutable record holding an integer code, a ResultEntry detail and a string label, all set in
 * the constructor.
 */
package com.galvimex.textmessages;

public final class DroppedEventRecord {
    public final ResultEntry detail;
    public final int code;
    public final String label;

    public DroppedEventRecord(int i, ResultEntry entry, String str) {
        this.code = i;
        this.detail = entry;
        this.label = str;
    }
}
