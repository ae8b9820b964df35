package com.galvimex.textmessages;

/**
 * Passes the builder to GeneratedMessageLite.Builder and adds no behavior.
 */
public final class ProtoWrapper3    extends com.google.protobuf.GeneratedMessageLite.Builder implements ScreenItem {

    public ProtoWrapper3(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
