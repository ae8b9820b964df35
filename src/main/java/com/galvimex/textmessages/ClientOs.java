/*
 * Lists the client platforms, each paired with the fixed integer that getNumber returns, with
 * UNKNOWN_OS taking zero.
 */
package com.galvimex.textmessages;

public enum ClientOs implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    public final int number;

    ClientOs(int value) {
        this.number = value;
    }

    @Override // com.galvimex.textmessages.NumberedEnum
    public final int getNumber() {
        return this.number;
    }
}
