package com.galvimex.textmessages;

public final class ProtoMessageVariantB extends ProtoMessageBase implements ProtoMessageContract {
    /**
     * Passes input straight to ProtoMessageBase; this class adds no state.
     */
    public ProtoMessageVariantB(com.google.protobuf.OooOOoo input) {
        super(input);
    }
}
