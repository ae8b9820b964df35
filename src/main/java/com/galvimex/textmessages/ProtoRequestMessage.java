package com.galvimex.textmessages;

/**
 * Adds no state or behaviour beyond the source passed to GeneratedMessageLite.Builder.
 */
public final class ProtoRequestMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {

    public ProtoRequestMessage(com.google.protobuf.GeneratedMessageLite source) {
        super(source);
    }
}
