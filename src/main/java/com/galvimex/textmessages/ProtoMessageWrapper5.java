package com.galvimex.textmessages;

public final class ProtoMessageWrapper5 extends ProtoMessageBase implements ProtoMessageAccessor {
    /**
     * Adds no state. Everything comes from ProtoMessageBase over the given data.
     */
    public ProtoMessageWrapper5(com.google.protobuf.OooOOoo data) {
        super(data);
    }
}
