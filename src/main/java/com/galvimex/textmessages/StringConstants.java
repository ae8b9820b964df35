package com.galvimex.textmessages;

public abstract class StringConstants {
    /**
     * One shared instance; both kind arguments are ValueKinds.STRING.
     */
    public static final EntrySpec EMPTY_STRING = new EntrySpec(ValueKinds.STRING, ValueKinds.STRING, "");
}
