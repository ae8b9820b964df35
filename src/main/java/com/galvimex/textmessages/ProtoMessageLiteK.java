package com.galvimex.textmessages;

/**
 * Adds no members. The message is passed unchanged to ProtoMessageBase's constructor.
 */
public final class ProtoMessageLiteK extends ProtoMessageBase implements ProtoMessageLiteOrBuilderH {
    public ProtoMessageLiteK(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
