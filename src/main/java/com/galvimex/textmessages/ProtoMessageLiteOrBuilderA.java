/*
 * Declares no members; ProtoMessageLiteA implements it as a type marker.
 */
package com.galvimex.textmessages;

public interface ProtoMessageLiteOrBuilderA extends MessageLiteOrBuilder {
}
