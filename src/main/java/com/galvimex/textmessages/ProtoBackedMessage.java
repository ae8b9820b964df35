package com.galvimex.textmessages;

/**
 * This class adds no behaviour. It combines the base wrapper with the message contract.
 */
public final class ProtoBackedMessage extends ProtoMessageBase implements ProtoMessageContract {
    public ProtoBackedMessage(com.google.protobuf.OooOOoo value) {
        super(value);
    }
}
