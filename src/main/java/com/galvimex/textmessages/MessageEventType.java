/*
 * Lists message event kinds, each carrying a fixed integer exposed through getNumber;
 * UNKNOWN_EVENT takes zero, then delivery and open follow.
 */
package com.galvimex.textmessages;

public enum MessageEventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int number;

    MessageEventType(int value) {
        this.number = value;
    }

    @Override // com.galvimex.textmessages.NumberedEnum
    public final int getNumber() {
        return this.number;
    }
}
