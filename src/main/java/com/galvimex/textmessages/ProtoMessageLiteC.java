package com.galvimex.textmessages;

/**
 * Adds no members. The message is passed unchanged to ProtoMessageBase's constructor.
 */
public final class ProtoMessageLiteC extends ProtoMessageBase implements ProtoMessageLiteOrBuilderB {
    public ProtoMessageLiteC(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
