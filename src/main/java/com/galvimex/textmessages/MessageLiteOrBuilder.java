package com.galvimex.textmessages;

/**
 * Shared by messages and builders: default instance and initialization check.
 */
public interface MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
