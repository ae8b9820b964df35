package com.galvimex.textmessages;

/**
 * Adds no state; all behaviour comes from GeneratedMessageLite.Builder built on the given value.
 */
public final class ProtoMessageImpl extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageAccessor {
    public ProtoMessageImpl(com.google.protobuf.GeneratedMessageLite byteString0) {
        super(byteString0);
    }
}
