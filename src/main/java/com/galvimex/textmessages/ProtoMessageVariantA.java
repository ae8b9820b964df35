package com.galvimex.textmessages;

public final class ProtoMessageVariantA extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageContract {
    /**
     * Passes input straight to GeneratedMessageLite.Builder; this class adds no state.
     */
    public ProtoMessageVariantA(com.google.protobuf.GeneratedMessageLite input) {
        super(input);
    }
}
