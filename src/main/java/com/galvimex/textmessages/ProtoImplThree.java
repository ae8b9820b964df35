/*
 * Protobuf lite builder that passes its message's default instance to GeneratedMessageLite.Builder
 * and is typed as ProtoMarkerThree.
 */
package com.galvimex.textmessages;

public final class ProtoImplThree extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMarkerThree {
    public ProtoImplThree(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
