/*
 * Declares no members; ProtoMessageLiteF implements it as a type marker.
 */
package com.galvimex.textmessages;

public interface ProtoMessageLiteOrBuilderD extends MessageLiteOrBuilder {
}
