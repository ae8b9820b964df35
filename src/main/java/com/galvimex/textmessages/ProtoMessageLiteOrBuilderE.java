/*
 * Declares no members; ProtoMessageLiteH implements it as a type marker.
 */
package com.galvimex.textmessages;

public interface ProtoMessageLiteOrBuilderE extends MessageLiteOrBuilder {
}
