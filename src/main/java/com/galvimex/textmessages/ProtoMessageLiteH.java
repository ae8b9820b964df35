package com.galvimex.textmessages;

/**
 * Adds no members. The message is passed unchanged to ProtoMessageBase's constructor.
 */
public final class ProtoMessageLiteH extends ProtoMessageBase implements ProtoMessageLiteOrBuilderE {
    public ProtoMessageLiteH(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
