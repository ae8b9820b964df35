package com.galvimex.textmessages;

public final class ProtoImplOne extends com.google.protobuf.GeneratedMessageLite.Builder implements ExtendedCallback {
    /**
     * Passes the message's default instance straight to GeneratedMessageLite.Builder.
     */
    public ProtoImplOne(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
