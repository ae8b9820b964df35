package com.galvimex.textmessages;

/**
 * Adds no members. The message is passed unchanged to GeneratedMessageLite.Builder's constructor.
 */
public final class ProtoMessageLiteA extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageLiteOrBuilderA {
    public ProtoMessageLiteA(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
