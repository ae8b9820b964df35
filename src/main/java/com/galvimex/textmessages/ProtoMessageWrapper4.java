package com.galvimex.textmessages;

public final class ProtoMessageWrapper4 extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageContract {
    /**
     * Adds no behaviour and passes the message instance straight to GeneratedMessageLite.Builder.
     */
    public ProtoMessageWrapper4(com.google.protobuf.GeneratedMessageLite instance) {
        super(instance);
    }
}
