package com.galvimex.textmessages;

/**
 * Adds nothing to ProtoMessageBase except the ProtoMarkerC tag.
 */
public final class ProtoWrapperA extends ProtoMessageBase implements ProtoMarkerC {
    public ProtoWrapperA(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
