package com.galvimex.textmessages;

/**
 * Adds no members. The message is passed unchanged to GeneratedMessageLite.Builder's constructor.
 */
public final class ProtoMessageLiteK extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageLiteOrBuilderH {
    public ProtoMessageLiteK(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
