package com.galvimex.textmessages;

/**
 * Adds nothing to GeneratedMessageLite.Builder and carries no marker beyond ProtoMessageView.
 */
public final class ProtoWrapperB extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageView {
    public ProtoWrapperB(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
