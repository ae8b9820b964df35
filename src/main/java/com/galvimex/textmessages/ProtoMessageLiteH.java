package com.galvimex.textmessages;

/**
 * Adds no members. The message is passed unchanged to GeneratedMessageLite.Builder's constructor.
 */
public final class ProtoMessageLiteH extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageLiteOrBuilderE {
    public ProtoMessageLiteH(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
