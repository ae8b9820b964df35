package com.galvimex.textmessages;

public final class ProtoResponseMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {

    public ProtoResponseMessage(com.google.protobuf.OooOOoo source) {
        super(source);
    }
}
