package com.galvimex.textmessages;

/**
 * Adds no behaviour; all state and logic come from GeneratedMessageLite.Builder over the given builder.
 */
public final class ProtoMessageWrapper6 extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {
    public ProtoMessageWrapper6(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
