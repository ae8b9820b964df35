package com.galvimex.textmessages;

public final class ProtoMessageWrapper5 extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageAccessor {
    /**
     * Adds no state. Everything comes from GeneratedMessageLite.Builder over the given data.
     */
    public ProtoMessageWrapper5(com.google.protobuf.GeneratedMessageLite data) {
        super(data);
    }
}
