/*
 * A protobuf-lite builder created from a message's default instance and also typed as
 * ProtoMessageContract.
 */
package com.galvimex.textmessages;

public final class ProtoMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageContract {
    public ProtoMessage(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
