package com.galvimex.textmessages;

/**
 * Adds no members. The message is passed unchanged to ProtoMessageBase's constructor.
 */
public final class ProtoMessageLiteA extends ProtoMessageBase implements ProtoMessageLiteOrBuilderA {
    public ProtoMessageLiteA(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
