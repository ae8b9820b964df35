package com.galvimex.textmessages;

public final class ProtoImplTwo extends ProtoMessageBase implements ProtoMarkerTwo {
    /**
     * Passes the message's default instance straight to ProtoMessageBase.
     */
    public ProtoImplTwo(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
