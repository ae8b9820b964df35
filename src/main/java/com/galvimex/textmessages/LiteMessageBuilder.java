package com.galvimex.textmessages;

/**
 * Marker type that adds no members beyond those of MessageLiteOrBuilder.
 */
public interface LiteMessageBuilder extends MessageLiteOrBuilder {
}
