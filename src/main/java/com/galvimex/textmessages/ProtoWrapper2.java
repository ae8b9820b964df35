package com.galvimex.textmessages;

/**
 * Thin wrapper: all state and behaviour come from ProtoMessageBase.
 */
public final class ProtoWrapper2 extends ProtoMessageBase implements MessageLiteOrBuilder {
    public ProtoWrapper2(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
