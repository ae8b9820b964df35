package com.galvimex.textmessages;

public final class ProtoImplTwo extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMarkerTwo {
    /**
     * Passes the message's default instance straight to GeneratedMessageLite.Builder.
     */
    public ProtoImplTwo(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
