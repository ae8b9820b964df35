/*
 * Protobuf lite builder that passes the given message to the library's Builder constructor.
 */
package com.galvimex.textmessages;

public final class ProtoBackedMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageContract {
    public ProtoBackedMessage(com.google.protobuf.GeneratedMessageLite value) {
        super(value);
    }
}
