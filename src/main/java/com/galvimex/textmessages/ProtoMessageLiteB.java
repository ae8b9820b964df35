package com.galvimex.textmessages;

/**
 * Adds no fields or overrides. Construction is delegated entirely to OooOOo0.
 */
public final class ProtoMessageLiteB extends com.google.protobuf.OooOOo0 {
    public ProtoMessageLiteB(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
