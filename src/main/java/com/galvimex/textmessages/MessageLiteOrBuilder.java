/*
 * Shared by messages and builders: a default protobuf instance and an initialization check.
 */
package com.galvimex.textmessages;

public interface MessageLiteOrBuilder {
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
