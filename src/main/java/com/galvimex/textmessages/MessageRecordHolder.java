/*
 * Wraps a single MessageRecord in a final field that is set once at construction.
 */
package com.galvimex.textmessages;

public final class MessageRecordHolder {
    public final MessageRecord record;

    public MessageRecordHolder(MessageRecord record) {
        this.record = record;
    }
}
