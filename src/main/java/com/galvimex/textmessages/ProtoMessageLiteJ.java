package com.galvimex.textmessages;

/**
 * Adds no fields or overrides. Construction is delegated entirely to OooOOo0.
 */
public final class ProtoMessageLiteJ extends com.google.protobuf.OooOOo0 {
    public ProtoMessageLiteJ(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
