package com.galvimex.textmessages;

/**
 * Adds no members. The message is passed unchanged to ProtoMessageBase's constructor.
 */
public final class ProtoMessageLiteF extends ProtoMessageBase implements ProtoMessageLiteOrBuilderD {
    public ProtoMessageLiteF(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
