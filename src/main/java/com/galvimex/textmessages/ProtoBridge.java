package com.galvimex.textmessages;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Holds no state of its own; the message goes straight to GeneratedMessageLite.Builder.
 */
public final class ProtoBridge extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoSource {
    public ProtoBridge(GeneratedMessageLite message) {
        super(message);
    }
}
