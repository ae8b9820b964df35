package com.galvimex.textmessages;

/**
 * Adds nothing to ProtoMessageBase except that it is a ProtoMessageOrBuilder.
 */
public final class ProtoMessageWrapper extends ProtoMessageBase implements ProtoMessageOrBuilder {
    public ProtoMessageWrapper(com.google.protobuf.OooOOoo proto) {
        super(proto);
    }
}
