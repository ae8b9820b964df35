package com.galvimex.textmessages;

/**
 * Adds no state or behaviour; everything comes from ProtoMessageBase.
 */
public final class ProtoMessageWrapper3 extends ProtoMessageBase implements ProtoMessageOrBuilder {
    public ProtoMessageWrapper3(com.google.protobuf.OooOOoo builderField) {
        super(builderField);
    }
}
