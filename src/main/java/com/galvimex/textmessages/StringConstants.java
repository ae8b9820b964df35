package com.galvimex.textmessages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract class StringConstants {
    /**
     * One shared instance; key and value are both of type STRING.
     */
    public static final MapEntryLite EMPTY_STRING = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.STRING, "");
}
