package com.galvimex.textmessages;

/**
 * Thin wrapper: all state and behaviour come from GeneratedMessageLite.Builder.
 */
public final class ProtoWrapperAlt extends com.google.protobuf.GeneratedMessageLite.Builder implements AltMessageOrBuilder {
    public ProtoWrapperAlt(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
