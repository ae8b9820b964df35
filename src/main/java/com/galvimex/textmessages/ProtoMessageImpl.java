package com.galvimex.textmessages;

/**
 * Adds no state; all behaviour comes from ProtoMessageBase built on the given value.
 */
public final class ProtoMessageImpl extends ProtoMessageBase implements ProtoMessageAccessor {
    public ProtoMessageImpl(com.google.protobuf.OooOOoo byteString0) {
        super(byteString0);
    }
}
