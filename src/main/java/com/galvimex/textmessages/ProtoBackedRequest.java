/*
 * Protobuf lite builder that starts from the given default message instance.
 */
package com.galvimex.textmessages;

public final class ProtoBackedRequest extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoRecordOrBuilder {
    public ProtoBackedRequest(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
