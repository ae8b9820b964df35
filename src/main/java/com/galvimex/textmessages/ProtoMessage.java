package com.galvimex.textmessages;

/**
 * Passes the default instance straight to the base class and adds no members.
 */
public final class ProtoMessage extends ProtoBuilderBase implements ProtoMessageContract {
    public ProtoMessage(com.google.protobuf.OooOOoo defaultInstance) {
        super(defaultInstance);
    }
}
