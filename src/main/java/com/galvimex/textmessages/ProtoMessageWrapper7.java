package com.galvimex.textmessages;

/**
 * Adds no behaviour. It only passes the message to GeneratedMessageLite.Builder.
 */
public final class ProtoMessageWrapper7 extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {
    public ProtoMessageWrapper7(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
