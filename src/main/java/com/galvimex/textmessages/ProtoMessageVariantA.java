package com.galvimex.textmessages;

public final class ProtoMessageVariantA extends ProtoMessageBase implements ProtoMessageContract {
    /**
     * Passes input straight to ProtoMessageBase; this class adds no state.
     */
    public ProtoMessageVariantA(com.google.protobuf.OooOOoo input) {
        super(input);
    }
}
