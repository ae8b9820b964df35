package com.galvimex.textmessages;

public final class ProtoBuilderWrapper extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Passes the builder straight to GeneratedMessageLite.Builder and adds no state.
     */
    public ProtoBuilderWrapper(com.google.protobuf.GeneratedMessageLite builder) { super(builder); }
}
