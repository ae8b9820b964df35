/*
 * A protobuf lite builder subclass that only passes its source message to the superclass
 * constructor.
 */
package com.galvimex.textmessages;

public final class ProtoResponseMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {

    public ProtoResponseMessage(com.google.protobuf.GeneratedMessageLite source) {
        super(source);
    }
}
