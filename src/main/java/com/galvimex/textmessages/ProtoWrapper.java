package com.galvimex.textmessages;

public final class ProtoWrapper extends ProtoBuilderBase implements ProtoMessageView {
    public ProtoWrapper(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
