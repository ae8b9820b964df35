package com.galvimex.textmessages;

public final class ProtoMessageWrapper4 extends ProtoMessageBase implements ProtoMessageContract {
    /**
     * Adds no behaviour and passes the message instance straight to ProtoMessageBase.
     */
    public ProtoMessageWrapper4(com.google.protobuf.OooOOoo instance) {
        super(instance);
    }
}
