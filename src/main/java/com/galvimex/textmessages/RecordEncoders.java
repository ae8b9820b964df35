/*
 * Builds the protobuf encoder once and keeps it as a shared constant, wrapped in a
 * BottomSheetHelper.
 */
package com.galvimex.textmessages;

import com.google.firebase.encoders.proto.ProtobufEncoder;

/**
 * The encoder that writes client metrics records as protocol buffers.
 */
public final class RecordEncoders {
    public static final BottomSheetHelper ENCODER = new BottomSheetHelper(ProtobufEncoder.builder().build());

    private RecordEncoders() {
    }
}
