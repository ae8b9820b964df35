package com.galvimex.textmessages;

/**
 * Thin wrapper: all state and behaviour come from GeneratedMessageLite.Builder.
 */
public final class ProtoWrapper2 extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoWrapper2(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
