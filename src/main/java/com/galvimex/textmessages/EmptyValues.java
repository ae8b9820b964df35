/*
 * Holds a single default protobuf map entry with string keys and string values, shared as a static
 * constant.
 */
package com.galvimex.textmessages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract class EmptyValues {
    public static final MapEntryLite EMPTY = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.STRING, "");
}
