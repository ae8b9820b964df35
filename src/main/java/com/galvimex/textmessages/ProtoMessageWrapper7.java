package com.galvimex.textmessages;

/**
 * Adds no behaviour. It only passes the message to ProtoMessageBase.
 */
public final class ProtoMessageWrapper7 extends ProtoMessageBase implements ProtoMessageOrBuilder {
    public ProtoMessageWrapper7(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
