package com.galvimex.textmessages;

/**
 * Adds no fields or overrides. Construction is delegated entirely to GeneratedMessageLite.Builder.
 */
public final class ProtoMessageLiteJ extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ProtoMessageLiteJ(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
