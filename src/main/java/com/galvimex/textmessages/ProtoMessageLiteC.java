package com.galvimex.textmessages;

/**
 * Adds no members. The message is passed unchanged to GeneratedMessageLite.Builder's constructor.
 */
public final class ProtoMessageLiteC extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageLiteOrBuilderB {
    public ProtoMessageLiteC(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
