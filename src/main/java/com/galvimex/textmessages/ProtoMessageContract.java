package com.galvimex.textmessages;

/**
 * Declares no members of its own; it only extends LiteMessageOrBuilder.
 */
public interface ProtoMessageContract extends LiteMessageOrBuilder {
}
