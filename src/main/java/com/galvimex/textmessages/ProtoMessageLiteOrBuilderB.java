/*
 * Declares no members; ProtoMessageLiteC implements it as a type marker.
 */
package com.galvimex.textmessages;

public interface ProtoMessageLiteOrBuilderB extends MessageLiteOrBuilder {
}
