package com.galvimex.textmessages;

/**
 * OrBuilder type of a generated lite message; adds nothing to MessageLiteOrBuilder.
 */
public interface LiteMessageOrBuilder extends MessageLiteOrBuilder {
}
