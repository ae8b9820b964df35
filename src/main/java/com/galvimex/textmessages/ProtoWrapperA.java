package com.galvimex.textmessages;

/**
 * Adds nothing to GeneratedMessageLite.Builder except the ProtoMarkerC tag.
 */
public final class ProtoWrapperA extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMarkerC {
    public ProtoWrapperA(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
