package com.galvimex.textmessages;

/**
 * Adds no fields or overrides. Construction is delegated entirely to OooOOo0.
 */
public final class ProtoMessageLiteE extends com.google.protobuf.OooOOo0 {
    public ProtoMessageLiteE(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
