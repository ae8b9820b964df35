package com.galvimex.textmessages;

public final class ProtoBuilderWrapper extends ProtoMessageBase implements MessageLiteOrBuilder {
    /**
     * Passes the builder straight to ProtoMessageBase and adds no state.
     */
    public ProtoBuilderWrapper(com.google.protobuf.OooOOoo builder) { super(builder); }
}
