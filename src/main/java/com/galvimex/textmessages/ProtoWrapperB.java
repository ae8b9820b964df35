package com.galvimex.textmessages;

/**
 * Adds nothing to ProtoMessageBase and carries no marker beyond ProtoMessageView.
 */
public final class ProtoWrapperB extends ProtoMessageBase implements ProtoMessageView {
    public ProtoWrapperB(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
