package com.galvimex.textmessages;

public abstract class EmptyValues {
    /**
     * Shared default entry: string key, string value, empty default.
     */
    public static final EntryMetadata EMPTY = new EntryMetadata(FieldType.STRING, FieldType.STRING, "");
}
