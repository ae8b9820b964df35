package com.galvimex.textmessages;

/**
 * Adds no behaviour; all state and logic come from ProtoBuilderBase over the given builder.
 */
public final class ProtoMessageWrapper6 extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ProtoMessageWrapper6(com.google.protobuf.OooOOoo builder) {
        super(builder);
    }
}
