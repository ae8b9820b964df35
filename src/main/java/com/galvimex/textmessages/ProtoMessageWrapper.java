package com.galvimex.textmessages;

/**
 * Adds nothing to GeneratedMessageLite.Builder except that it is a ProtoMessageOrBuilder.
 */
public final class ProtoMessageWrapper extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {
    public ProtoMessageWrapper(com.google.protobuf.GeneratedMessageLite proto) {
        super(proto);
    }
}
