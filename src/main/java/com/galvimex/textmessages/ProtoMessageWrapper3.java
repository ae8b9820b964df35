package com.galvimex.textmessages;

/**
 * Adds no state or behaviour; everything comes from GeneratedMessageLite.Builder.
 */
public final class ProtoMessageWrapper3 extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {
    public ProtoMessageWrapper3(com.google.protobuf.GeneratedMessageLite builderField) {
        super(builderField);
    }
}
