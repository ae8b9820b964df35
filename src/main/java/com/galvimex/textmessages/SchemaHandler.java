/*
 * Declares the per-type operations a lite message runtime calls on instances passed as plain
 * Objects, so one interface serves every message class.
 */
package com.galvimex.textmessages;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * The schema of a lite message type: how to create, merge, compare, size and seal its instances.
 */
public interface SchemaHandler {
    Object newInstance();

    void readFrom(Object message, SchemaConfig config);

    void mergeFrom(Object message, Object other);

    /**
     * Reads fields from reader into message; registry supplies the extensions to recognise while
     * parsing.
     */
    void mergeFrom(Object message, InputReader reader, ExtensionRegistryLite registry);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    boolean equals(Object message, Object other);

    int hashCodeOf(Object message);

    int getSerializedSize(Object message);
}
