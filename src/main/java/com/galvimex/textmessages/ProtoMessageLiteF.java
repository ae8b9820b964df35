package com.galvimex.textmessages;

/**
 * Adds no members. The message is passed unchanged to GeneratedMessageLite.Builder's constructor.
 */
public final class ProtoMessageLiteF extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageLiteOrBuilderD {
    public ProtoMessageLiteF(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
