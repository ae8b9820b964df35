package com.galvimex.textmessages;

/**
 * Adds no fields or overrides. Construction is delegated entirely to GeneratedMessageLite.Builder.
 */
public final class ProtoMessageLiteG extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ProtoMessageLiteG(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
