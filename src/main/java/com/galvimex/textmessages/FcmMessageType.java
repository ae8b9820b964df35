/*
 * Message kinds whose numbers, 0 to 3, come from getNumber through NumberedEnum; for example,
 * TOPIC always reports 2.
 */
package com.galvimex.textmessages;

/**
 * getNumber returns these explicit values, not ordinal(), so reordering constants keeps them.
 */
public enum FcmMessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);
    
    public final int number;

    FcmMessageType(int value) {
        this.number = value;
    }

    @Override // com.galvimex.textmessages.NumberedEnum
    public final int getNumber() {
        return this.number;
    }
}
