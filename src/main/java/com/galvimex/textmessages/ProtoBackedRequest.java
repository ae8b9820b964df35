package com.galvimex.textmessages;

/**
 * Builder seeded with the given message's default instance.
 */
public final class ProtoBackedRequest extends ProtoMessageBuilder implements ProtoRecordOrBuilder {
    public ProtoBackedRequest(com.google.protobuf.OooOOoo defaultInstance) {
        super(defaultInstance);
    }
}
