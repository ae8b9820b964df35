package com.galvimex.textmessages;

/**
 * Adds no state or behaviour beyond the source passed to ProtoMessageBase.
 */
public final class ProtoRequestMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {

    public ProtoRequestMessage(com.google.protobuf.OooOOoo source) {
        super(source);
    }
}
