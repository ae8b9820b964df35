/*
 * Declares a serializable message: its encoded size, builders for its type, and writing itself to
 * a protobuf CodedOutputStream.
 */
package com.galvimex.textmessages;

import java.io.IOException;

public interface MessageLite extends MessageLiteOrBuilder {
    int getSerializedSize();

    MessageLiteBuilder newBuilderForType();

    MessageLiteBuilder toBuilder();

    void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException;
}
