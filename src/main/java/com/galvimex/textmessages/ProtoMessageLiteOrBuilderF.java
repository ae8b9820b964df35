/*
 * Declares no members beyond MessageLiteOrBuilder, so it only names a type.
 */
package com.galvimex.textmessages;

public interface ProtoMessageLiteOrBuilderF extends MessageLiteOrBuilder {
}
