/*
 * Protobuf-lite builder that wraps the given message and also implements ProtoMessageView.
 */
package com.galvimex.textmessages;

public final class ProtoWrapper extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageView {
    public ProtoWrapper(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
