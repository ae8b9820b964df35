package com.galvimex.textmessages;

public final class ProtoImplOne extends ProtoMessageBase implements ExtendedCallback {
    /**
     * Passes the message's default instance straight to ProtoMessageBase.
     */
    public ProtoImplOne(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
