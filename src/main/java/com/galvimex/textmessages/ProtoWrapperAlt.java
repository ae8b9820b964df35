package com.galvimex.textmessages;

/**
 * Thin wrapper: all state and behaviour come from ProtoMessageBase.
 */
public final class ProtoWrapperAlt extends ProtoMessageBase implements AltMessageOrBuilder {
    public ProtoWrapperAlt(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
