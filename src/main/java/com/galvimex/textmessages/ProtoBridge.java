package com.galvimex.textmessages;

import com.google.protobuf.OooOOoo;

/**
 * Holds no state of its own; the message goes straight to ProtoMessageBase.
 */
public final class ProtoBridge extends ProtoMessageBase implements ProtoSource {
    public ProtoBridge(OooOOoo message) {
        super(message);
    }
}
