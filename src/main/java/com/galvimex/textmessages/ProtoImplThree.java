package com.galvimex.textmessages;

public final class ProtoImplThree extends ProtoMessageBase implements ProtoMarkerThree {
    public ProtoImplThree(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
