package com.galvimex.textmessages;

/**
 * Adds no fields or overrides. Construction is delegated entirely to GeneratedMessageLite.Builder.
 */
public final class ProtoMessageLiteD extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ProtoMessageLiteD(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
